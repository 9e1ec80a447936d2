/*
 * Draws one key as a text label over a yellow circle one key wide, with a tooltip showing its full
 * text. Placement is done through translate x/y. Docking and undocking are handed to BTreeBlock,
 * which handles the slot bookkeeping; the key itself only stores the docked flag that others set.
 * Equality and hash use only the text, so two key nodes with the same text count as equal.
 */
package cz.draretia.fei.sara.dp.bTree.graphics;

import cz.draretia.fei.sara.dp.common.utils.MathUtils;

import java.util.Objects;

import javafx.animation.ParallelTransition;
import javafx.animation.TranslateTransition;
import javafx.animation.TranslateTransitionBuilder;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

public class BTreeKey extends Parent
{
    private final String text;

    private final StackPane stackPane = new StackPane();
    private final Label textLabel;
    private final Tooltip tooltip;
    /**
     * The radius is half a key width, so the circle's diameter matches one key slot.
     */
    private final Circle circle = new Circle(BTreeBlock.KEY_WIDTH / 2, Color.YELLOW);
    private boolean docked;
    private final BTreeGraphics graphics;

    public BTreeKey(double x, double y, String text, BTreeGraphics graphics)
    {
        this.textLabel = new Label(text);
        this.text = text;
        this.graphics = graphics;
        setTranslateX(x);
        setTranslateY(y);
        // Setting both the minimum and preferred size keeps the key exactly one slot wide and one
        // block high.
        stackPane.setMinSize(BTreeBlock.KEY_WIDTH, BTreeBlock.HEIGHT);
        stackPane.setPrefSize(BTreeBlock.KEY_WIDTH, BTreeBlock.HEIGHT);
        // The label cannot grow past one slot, so longer text is cut off in the view; the tooltip
        // still shows all of it.
        textLabel.setMaxWidth(BTreeBlock.KEY_WIDTH);
        textLabel.setAlignment(Pos.CENTER);
        circle.setStroke(Color.BLACK);

        stackPane.getChildren().addAll(circle, textLabel);
        getChildren().add(stackPane);

        tooltip = new Tooltip(text);
        Tooltip.install(this, tooltip);
    }

    public TranslateTransition moveToNode(BTreeBlock node)
    {
        // Only a free key may be moved this way. It ends centred on the node's connection x, one
        // block height above it.
        assert (!docked) : "Klic je zadokovan.";

        double x = node.connectXProperty().get() - BTreeBlock.KEY_WIDTH / 2;
        double y = node.connectYProperty().get() - BTreeBlock.HEIGHT;
        double distance = MathUtils.calculateDistance(getTranslateX(), getTranslateY(), x, y);
        TranslateTransition tt = TranslateTransitionBuilder.create()
                .node(this)
                .toX(x)
                .toY(y)
                .duration(graphics.getDurationByDistance(distance, 60.0)).build();
        return tt;
    }

    public ParallelTransition animDockAt(BTreeBlock node, int i)
    {
        return node.animDockKey(this, i);
    }

    public ParallelTransition animDockAtNoResize(BTreeBlock node, int i)
    {
        return node.animDockKeyNoResize(this, i);
    }

    public void dockAt(BTreeBlock node, int i)
    {
        node.dockKey(this, i);
    }

    /**
     * The circle is shown before the block frees slot i.
     */
    public void undockFrom(BTreeBlock node, int i)
    {
        showCircle();
        node.undockKey(i);
    }

    public void hideCircle()
    {
        stackPane.getChildren().remove(circle);
    }

    public void showCircle()
    {
        // The check avoids adding the circle twice, which a StackPane's child list rejects. toBack
        // keeps the circle behind the label.
        if (!stackPane.getChildren().contains(circle))
        {
            stackPane.getChildren().add(circle);
            circle.toBack();
        }
    }

    public boolean isDocked()
    {
        return docked;
    }

    public void setDocked(boolean docked)
    {
        this.docked = docked;
    }

    public String getText()
    {
        return text;
    }
    
    @Override
    public String toString()
    {
        return text + " docked=[" + docked + "]";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        if(!(obj instanceof BTreeKey))
        {
            return false;
        }
        // A key with null text is never equal to anything, not even to itself.
        if(text == null)
        {
            return false;
        }
        BTreeKey key = (BTreeKey) obj;
        return text.equals(key.text);
    }
    
    @Override
    public int hashCode()
    {
        int hash = 7;
        // Only the text feeds the hash, which matches equals.
        hash = 59 * hash + Objects.hashCode(this.text);
        return hash;
    }
}
