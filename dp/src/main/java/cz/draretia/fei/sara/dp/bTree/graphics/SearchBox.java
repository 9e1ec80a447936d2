/*
 * Draws the search state as a small grid: the sought key, a sign cell and the key it is currently
 * compared with sit in row 0, and a red-bordered empty frame sits under the sign in row 1. The
 * constructor builds the grid once and places it at the given position. After that only the label
 * texts change: actualizeState fills in the current key and the comparison sign,
 * actualizeStateNotFound turns the sign into ≠, and resetState clears both. addRedCross adds a
 * cross over the sought key.
 */
package cz.draretia.fei.sara.dp.bTree.graphics;

import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

/**
 * Graphics for search element and draw state "x [=/</>/≠] a"
 */
public class SearchBox extends Parent {

    private final GridPane grid = new GridPane();
    private final Label find = new Label();
    private final Label actual = new Label();
    private final Label sign = new Label();
    private final StackPane findStackPane;

    /**
     * Border thickness in pixels, used in the CSS style of every cell built by getStackPane.
     */
    private final int borderWidth = 1;

    /**
     * Inits search box
     *
     * @param text text to find
     * @param x x position
     * @param y y position
     */
    public SearchBox(String text, double x, double y) {
        setTranslateX(x);
        setTranslateY(y);

        find.setText(text);
        sign.setText("?");

        String style = "-fx-stroke: black; -fx-stroke-width: 2 px;";
        setLabel(find, style);
        setLabel(actual, style);
        setLabel(sign, style);

        // Same size as the labels, so the frame under the sign cell matches the width of a key
        // cell; the transparent fill leaves only the red border visible.
        Rectangle rect = new Rectangle(BTreeBlock.KEY_WIDTH - 2, BTreeBlock.HEIGHT - 2);
        rect.setFill(Color.TRANSPARENT);

        findStackPane = getStackPane(find, "black", "yellow");
        grid.add(findStackPane, 0, 0);
        grid.add(getStackPane(sign, "black", "yellow"), 1, 0);
        grid.add(getStackPane(actual, "black", "yellow"), 2, 0);
        grid.add(getStackPane(rect, "red", "transparent"), 1, 1);

        getChildren().add(grid);
    }

    /**
     * Pins preferred, minimum and maximum size to one value, so every cell keeps the size of a key
     * slot whatever its text.
     */
    private void setLabel(Label label, String style) {
        label.setStyle(style);
        label.setAlignment(Pos.CENTER);
        label.setPrefSize(BTreeBlock.KEY_WIDTH - 2, BTreeBlock.HEIGHT - 2);
        label.setMaxSize(BTreeBlock.KEY_WIDTH - 2, BTreeBlock.HEIGHT - 2);
        label.setMinSize(BTreeBlock.KEY_WIDTH - 2, BTreeBlock.HEIGHT - 2);
    }

    private StackPane getStackPane(Node node, String border, String background) {
        final StackPane sp = new StackPane();
        sp.setStyle(
            "-fx-border-color: " + border + "; "
          + "-fx-border-width: " + borderWidth + "px; "
          + "-fx-background-color: " + background + ";");
        sp.getChildren().add(node);
        return sp;
    }

    public void actualizeState(String actualStr) {
        actualizeState(actualStr, true);
    }

    public void actualizeStateNotFound() {
        // Reuses the key already shown, so actualizeState must have run before; after resetState
        // that text is null and parsing it fails.
        actualizeState(actual.getText(), false);
    }

    /**
     * Both the sought text and actualStr must parse as int, or Integer.parseInt throws
     * NumberFormatException. For example, find "5" with actual "8" gives "<", and the row reads "5
     * < 8".
     */
    private void actualizeState(String actualStr, boolean found) {
        int findInt = Integer.parseInt(find.getText());
        int actInt = Integer.parseInt(actualStr);

        String signStr;

        if (found) {
            if (findInt < actInt) {
                signStr = "<";
            } else if (findInt > actInt) {
                signStr = ">";
            } else {
                signStr = "=";
            }
        } else {
            signStr = "≠";
        }
        
        actual.setText(actualStr);
        sign.setText(signStr);
    }

    public void addRedCross() {
        final Line l1 = new Line(2, 2, BTreeBlock.KEY_WIDTH - 4, BTreeBlock.HEIGHT - 4);
        l1.setStroke(Color.LIGHTCORAL);

        final Line l2 = new Line(2, BTreeBlock.HEIGHT - 2, BTreeBlock.KEY_WIDTH - 4, 4);
        l2.setStroke(Color.LIGHTCORAL);

        findStackPane.getChildren().addAll(l1, l2);
        // The lines were added after the label, so they would cover it; bringing the label to the
        // front keeps the key readable over the cross.
        find.toFront();
    }

    public void resetState() {
        actual.setText(null);
        sign.setText("?");
    }
}
