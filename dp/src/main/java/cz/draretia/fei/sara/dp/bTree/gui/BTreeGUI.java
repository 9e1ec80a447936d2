/*
 * Builds the B-tree window: a toolbar with the key field, the insert, remove and search buttons,
 * the t label, stepping, speed, play/pause, reset, presets and help, above a scroll pane holding
 * the canvas. Button clicks and the matching keyboard shortcuts go to BTreeController. The
 * controller calls back through disableControls and disableStepping to lock and unlock the toolbar
 * while an operation runs. The parameter t is kept here and is only replaced when a reset is
 * confirmed. parseNumber writes the shared field parsedValue, and each caller reads it straight
 * after a true result.
 */
package cz.draretia.fei.sara.dp.bTree.gui;

import cz.draretia.fei.sara.dp.bTree.BTreePresets;
import cz.draretia.fei.sara.dp.bTree.core.BTreeController;
import cz.draretia.fei.sara.dp.common.core.UIControl;
import cz.draretia.fei.sara.dp.common.graphics.Graphics;
import cz.draretia.fei.sara.dp.common.resources.CommonResources;
import cz.draretia.fei.sara.dp.common.utils.ZoomHandler;
import cz.draretia.fei.sara.dp.common.utils.dialogs.Dialog;
import cz.draretia.fei.sara.dp.common.utils.dialogs.PresetsDialog;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Separator;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

/**
 * B-Tree canvas with user interface.
 */
public class BTreeGUI extends Application implements UIControl {

    public static final int CANVAS_WIDTH = (int) (8400 * Graphics.PLATFORM_SCALE);
    public static final int CANVAS_HEIGHT = (int) (450 * Graphics.PLATFORM_SCALE);

    /**
     * Starts at 2, the smallest value the reset dialog accepts, and changes only inside
     * showResetDialog.
     */
    private int t = 2;

    private BTreeController control;

    private final BorderPane layout = new BorderPane();
    private final ScrollPane scrollPane = new ScrollPane();
    private final Pane canvas = new Pane();
    private ToolBar toolbar;

    private final Button searchButton = new Button("Najdi");
    private final Button insertButton = new Button("Vlož");
    private final Button removeButton = new Button("Odeber");

    private final Button stepButton = new Button("Krok");
    private final Button resetButton = new Button("Reset");
    private final Button presetButton = new Button("Vzory");

    private final Label elementLabel = new Label("Prvek:");
    private final TextField elementText = new TextField();

    private Label tLabel;
    private final Button infoButton = new Button();

    private final Button helpButton = new Button();

    private final CheckBox stepCheckBox = new CheckBox("krokovat");
    private final Label speedLabel = new Label("Rychlost:");
    private final Slider speedSlider = new Slider();
    private final Button playPauseButton = new Button();
    private final ImageView pauseImage = new ImageView(CommonResources.getResource("icons/control_pause.png").toExternalForm());
    private final ImageView playImage = new ImageView(CommonResources.getResource("icons/control_play.png").toExternalForm());

    private final ZoomHandler zoomHandler = new ZoomHandler(scrollPane, canvas);

    /**
     * Written by parseNumber and valid only right after it returns true; callers read it before
     * any other parse can overwrite it.
     */
    private int parsedValue;

    @Override
    public void start(Stage primaryStage) {
        canvas.setPrefWidth(CANVAS_WIDTH);
        canvas.setPrefHeight(CANVAS_HEIGHT);

        // set controller window
        control = new BTreeController(canvas, scrollPane, this, t);

        // init layout
        HBox speedHBox = new HBox();
        speedHBox.setAlignment(Pos.CENTER);
        speedHBox.getChildren().addAll(speedLabel, speedSlider);

        HBox stepHBox = new HBox();
        stepHBox.setAlignment(Pos.CENTER);
        stepHBox.setSpacing(5 * Graphics.PLATFORM_SCALE);
        stepHBox.getChildren().addAll(stepCheckBox, stepButton);

        tLabel = new Label("t=" + t);

        final ImageView infoImage = new ImageView(CommonResources.getResource("icons/information.png").toExternalForm());
        infoButton.setGraphic(infoImage);

        final ImageView helpImage = new ImageView(CommonResources.getResource("icons/help.png").toExternalForm());
        helpButton.setGraphic(helpImage);

        toolbar = new ToolBar(
            elementLabel, elementText, new Separator(Orientation.VERTICAL), insertButton, removeButton, searchButton,
            new Separator(Orientation.VERTICAL), tLabel, infoButton, new Separator(Orientation.VERTICAL), stepHBox,
            new Separator(Orientation.VERTICAL), speedHBox, playPauseButton,
            new Separator(Orientation.VERTICAL), resetButton, presetButton, helpButton);

        layout.setTop(toolbar);

        // canvas events
        canvas.setOnScroll(zoomHandler);
        scrollPane.setOnScroll(zoomHandler);

        scrollPane.setStyle("-fx-background-color: transparent; -fx-control-inner-background: transparent;");
        // Wrapping the canvas in a Group makes the scroll pane measure the canvas's transformed
        // bounds, so scaled content changes the scrollable area.
        scrollPane.setContent(new Group(canvas));
        scrollPane.setPannable(true);

        layout.setCenter(scrollPane);

        elementText.setPrefWidth(50 * Graphics.PLATFORM_SCALE);
        elementLabel.setLabelFor(elementText);

        // step checkbox and button
        stepCheckBox.setSelected(false);
        // An unchecked box means automatic stepping; the handler below keeps this inverse link, so
        // checking the box turns automatic stepping off.
        control.setAutoStep(true);

        stepCheckBox.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                control.setAutoStep(!stepCheckBox.isSelected());
            }
        });

        // Only the controller enables stepping, through disableStepping(false).
        stepButton.setDisable(true);

        // speed slider
        speedSlider.valueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                control.setSpeed(newValue.doubleValue());
            }
        });

        speedLabel.setLabelFor(speedSlider);
        // The listener is already registered, so these calls push the speed to the controller; the
        // last one leaves it at 1.
        speedSlider.setMin(0.1);
        speedSlider.setMax(5);
        speedSlider.setValue(1);
        speedSlider.setPrefWidth(120 * Graphics.PLATFORM_SCALE);

        playPauseButton.setGraphic(pauseImage);
        // Stays disabled until disableControls or disableStepping finds both insert and step
        // disabled.
        playPauseButton.setDisable(true);

        initButtons();

        Scene scene = new Scene(layout, 930 * Graphics.PLATFORM_SCALE, 600 * Graphics.PLATFORM_SCALE);
        addShortcuts(scene);

        primaryStage.setTitle("B-strom");
        primaryStage.setMinWidth(200 * Graphics.PLATFORM_SCALE);
        primaryStage.setScene(scene);
        primaryStage.show();

        // The canvas is far wider than the window, so the view starts at the middle of the
        // horizontal range.
        scrollPane.setHvalue(0.5);
        elementText.requestFocus();
    }

    private void initButtons() {
        //buttons handlers
        insertButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                insertElement();
            }
        });

        removeButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                removeElement();
            }
        });

        searchButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                searchElement();
            }
        });

        infoButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                InfoDialog.show(t);
            }
        });

        stepButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                control.step();
            }
        });

        resetButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Passing 0 means no recommended t, so the dialog offers the current t.
                showResetDialog(0);
            }
        });

        presetButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                final PresetsDialog<Integer, BTreePresets.BTreePresetItem> dlg = new PresetsDialog<>("Vzory", new BTreePresets());
                if (dlg.showDialog() == Dialog.Result.OK) {
                    // The preset is loaded only if the reset with its recommended t is confirmed
                    // too; cancelling either dialog leaves the tree as it was.
                    if (showResetDialog(dlg.getSelectedPreset().getRecommendedT()) == Dialog.Result.OK) {
                        control.loadPreset(dlg.getSelectedPresetItems(), dlg.runAnimation());
                    }
                }
            }
        });

        playPauseButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                playPauseAnimation();
            }
        });

        helpButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                HelpDialog.show();
            }
        });
    }

    private void addShortcuts(Scene scene) {
        // A scene event filter sees keys before the focused control does, so consuming Enter or
        // Space keeps them from also acting on the text field or a focused button. Each shortcut
        // checks its button's disabled state, so it follows the same rules as a click.
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent event) {

                boolean consume = true;

                KeyCode code = event.getCode();

                switch (code) {
                    case ENTER:
                        if (!insertButton.isDisabled())
                            insertElement();
                        break;
                    case DELETE:
                        if (!removeButton.isDisabled())
                            removeElement();
                        break;
                    case F1:
                        if (!searchButton.isDisabled())
                            searchElement();
                        break;

                    case SPACE:
                        if (!playPauseButton.isDisabled())
                            playPauseAnimation();
                        break;
                    case F5:
                        // setSelected alone does not fire onAction, so the ActionEvent is sent by
                        // hand to let the checkbox handler update auto-stepping.
                        stepCheckBox.setSelected(!stepCheckBox.isSelected());
                        stepCheckBox.fireEvent(new ActionEvent());
                        break;
                    case F6:
                        if (!stepButton.isDisabled())
                            control.step();
                        break;
                    case F7:
                        // The slider keeps its value inside 0.1 to 5, so pressing F7 at 0.5 leaves
                        // it at 0.1, not 0.
                        speedSlider.setValue(speedSlider.getValue() - 0.5);
                        break;
                    case F8:
                        speedSlider.setValue(speedSlider.getValue() + 0.5);
                        break;

                    case ESCAPE:
                        control.printTree();
                        break;

                    default:
                        // Other keys, such as digits typed into the key field, pass on unconsumed.
                        consume = false;
                        break;
                }

                if (consume) {
                    event.consume();
                }
            }
        });
    }

    /**
     * Disable controls.
     *
     * @param disable disable controls
     */
    @Override
    public void disableControls(boolean disable) {
        elementText.setDisable(disable);
        insertButton.setDisable(disable);
        searchButton.setDisable(disable);
        removeButton.setDisable(disable);

        // Play/pause is enabled only while both insert and step are disabled, that is, during an
        // operation that runs without manual stepping. For example, disableControls(true) with
        // stepping disabled gives !true || !true = false, so the button is enabled.
        playPauseButton.setDisable(!insertButton.isDisable() || !stepButton.isDisable());

        if (!disable) {
            elementText.requestFocus();
        } else {
            // set focus to main layout
            layout.requestFocus();
        }

        if (disable) {
            // A newly started operation plays at once, so the button shows pause again even if it
            // was left showing play.
            playPauseButton.setGraphic(pauseImage);
        }
    }

    /**
     * Disables stepping
     *
     * @param disable disable stepping
     */
    @Override
    public void disableStepping(boolean disable) {
        stepButton.setDisable(disable);

        // The same rule as in disableControls, checked again because the step button has just
        // changed.
        playPauseButton.setDisable(!insertButton.isDisable() || !stepButton.isDisable());
    }

    /**
     * Insert specified element
     */
    private void insertElement() {
        if (parseNumber(elementText.getText())) {
            // Keys already in the tree are refused with a message rather than inserted a second
            // time.
            if (!control.contains(parsedValue)) {
                control.insert(parsedValue);
            } else {
                Dialog.showInformation("Vlož", "Zadaný klíč je již ve stromu uložen.");
            }
        }

        // Selecting the text lets the next typed key replace it, whether the insert worked or not.
        elementText.selectAll();
    }

    /**
     * Remove specified element
     */
    private void removeElement() {
        // An empty tree is reported before the text is parsed, so a bad number in that case gives
        // no parse error.
        if (showDialogIsEmpty())
            return;

        if (parseNumber(elementText.getText())) {
            control.remove(parsedValue);
        }

        elementText.selectAll();
    }

    /**
     * Search for element
     */
    private void searchElement() {
        if (showDialogIsEmpty())
            return;

        if (parseNumber(elementText.getText())) {
            // disable controls manually
            disableControls(true);

            control.search(parsedValue);
        }

        elementText.selectAll();
    }

    private void playPauseAnimation() {
        // The play state is read from the icon shown: the pause icon means the animation is
        // running, so the click pauses it.
        if (playPauseButton.getGraphic().equals(pauseImage)) {
            control.pauseAnimation();
            playPauseButton.setGraphic(playImage);
        } else {
            control.playAnimation();
            playPauseButton.setGraphic(pauseImage);
        }
    }

    /**
     * A recommendedT below 2 (the reset button passes 0) means there is no recommendation, and the
     * current t is proposed instead. Returns OK only when a valid t ≥ 2 was applied. Cancel, an
     * invalid number or t < 2 return CANCEL and leave the tree as it was.
     */
    private Dialog.Result showResetDialog(int recommendedT) {
        String message = "Resetovat B-strom?\n\nZadejte parametr t (≥ 2):\n" +
            "- každý uzel (kromě kořene) obsahuje nejméně t potomků,\n" +
            "- každý uzel obsahuje nejvíce 2t potomků.\n\n";

        int paramT;

        if (recommendedT >= 2) {
            message += "Pro tuto instanci dat je doporučený parametr t=" + recommendedT + ".\n\n";
            paramT = recommendedT;
        } else {
            paramT = t;
        }

        message += "Parametr t:";

        // The input field starts with the recommended t, or with the current t when there is none.
        final Dialog.InputDialog dlg = Dialog.createInputDialog("Reset", message, Integer.toString(paramT), Dialog.Buttons.OK_CANCEL, 480, 280);

        if (dlg.showDialog() == Dialog.Result.OK) {
            if (parseNumber(dlg.getResult())) {
                if (parsedValue >= 2) {
                    t = parsedValue;
                    control.reset(parsedValue);
                    tLabel.setText("t=" + parsedValue);

                    // After a reset no operation is running, so the toolbar is unlocked and
                    // stepping is turned off.
                    disableControls(false);
                    disableStepping(true);

                    return Dialog.Result.OK;
                } else {
                    Dialog.showError("Chyba", "Parametr t musí být větší nebo roven 2.");
                }
            }
        }

        return Dialog.Result.CANCEL;
    }

    private boolean parseNumber(String text) {
        try {
            // Trimming accepts padded input, so " 12 " parses as 12; empty text or a number
            // outside the int range shows the error and returns false.
            parsedValue = Integer.parseInt(text.trim());

            return true;
        } catch (NumberFormatException e) {
            Dialog.showError("Chyba", "Zadáno neplatné číslo.");
        }

        return false;
    }

    private boolean showDialogIsEmpty() {
        if (control.isEmpty()) {
            Dialog.showInformation("Chyba", "B-strom je prázdný.");
            return true;
        }

        return false;
    }

    /**
     * Launch app
     *
     * @param args arguments
     */
    public static void main(String[] args) {
        launch(args);
    }


    /**
     * Info messages from the controller are dropped; this window does not show them.
     */
    @Override
    public void info(String info) {
    }
}
