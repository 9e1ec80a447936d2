package cz.draretia.fei.sara.dp.bTree.graphics;

import cz.draretia.fei.sara.dp.common.graphics.BranchNodeElement;
import cz.draretia.fei.sara.dp.common.graphics.Graphics;
import cz.draretia.fei.sara.dp.common.graphics.LineElement;
import cz.draretia.fei.sara.dp.common.utils.MathUtils;
import cz.draretia.fei.sara.dp.common.utils.transitions.RelativeTranslateTransition;

import java.util.Map;

import javafx.animation.Interpolator;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.ParallelTransition;
import javafx.animation.Timeline;
import javafx.animation.TranslateTransition;
import javafx.animation.TranslateTransitionBuilder;
import javafx.application.Platform;
import javafx.beans.binding.Bindings;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.ImagePattern;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeType;
import javafx.util.Duration;

/**
 * Graficka reprezentace bloku B-stromu. Uchovava reference na zadokovane klice
 * v podobe {@link BTreeKey}, na sve potomky (pokud existuji), na cary k nim
 * ({@link LineElement}) a odkaz {@link BTreeBlock#parentBlock} na svuj rodicovsky
 * blok (pokud existuje).
 */
public class BTreeBlock extends BranchNodeElement implements Comparable<BTreeBlock> {

    /**
     * Sirka kotvicniho klice v grafice.
     */
    public static final int KEY_WIDTH = (int) (25 * Graphics.PLATFORM_SCALE);
    
    /**
     * Horizontalni offset kotvicich klicu.
     */
    public static final int HSPACE = (int) (3 * Graphics.PLATFORM_SCALE) + KEY_WIDTH;
    public static final int HEIGHT = (int) (20 * Graphics.PLATFORM_SCALE);
    
    /**
     * Vertikalni offset bloku.
     */
    public static final int VSPACE = (int) (50 * Graphics.PLATFORM_SCALE);
    /**
     * Vertical distance between the tops of two tree levels.
     */
    public static final int TOTAL_HEIGHT = HEIGHT + VSPACE;
    
    /**
     * Vzorek podkladu bloku.
     */
    private static ImagePattern backgroundPattern;
    
    /**
     * Zobrazovany obdelnik bloku.
     */
    private final Rectangle background;
    
    /**
     * Minimalni stupen.
     */
    private final int t;
    
    /**
     * Pocet klicu/kotvicich klicu.
     */
    private int nKeys = 0;
    
    /**
     * Rodicovsky blok.
     */
    private BTreeBlock parentBlock;
    
    /**
     * Klice zadokovane v bloku. Prazdna pozice obsahuje null.
     */
    private final BTreeKey[] dockedKeys;
    
    /**
     * Potomci (pokud existuji).
     */
    private final BTreeBlock[] children;
    
    /**
     * Cary do potomku (pokud existuji).
     */
    private final LineElement[] linesToChildren;
    
    /**
     * X souradnice, kam ma byt blok presunut.
     */
    private int moveToX;
    
    /**
     * Instance tvurce bloku (grafiky).
     */
    private final BTreeGraphics graphics;
    
    /**
     * 
     * @param id
     * @param x
     * @param y
     * @param t
     * @param graphics 
     */
    public BTreeBlock(int id, double x, double y, int t, BTreeGraphics graphics) {
        super(id, 2 * t, KEY_WIDTH, HEIGHT);
        this.dockedKeys = new BTreeKey[2 * t - 1];
        this.children = new BTreeBlock[2 * t];
        this.linesToChildren = new LineElement[2 * t];
        this.t = t;
        
        this.graphics = graphics;

        setTranslateX(x);
        setTranslateY(y);
        
        background = new Rectangle(KEY_WIDTH * nKeys, HEIGHT);
        background.setStrokeType(StrokeType.INSIDE);
        background.setStroke(Color.BLACK);
        background.setFill(getPattern());
        
        // Must run after background exists, since the center bindings read its width.
        doParentBindings();
        getChildren().addAll(background);
        
        addListeners();
    }
    
    /**
     * Konstruktor pro preset.
     * @param id
     * @param x
     * @param y
     * @param t
     * @param nKeys
     * @param graphics 
     */
    public BTreeBlock(int id, double x, double y, int t, int nKeys, BTreeGraphics graphics) {
        this(id, x, y, t, graphics);
        background.setWidth(nKeys * KEY_WIDTH);
    }
    
    /**
     * Animuje zmenu sirky bloku podle aktualniho poctu klicu.
     * 
     * @return 
     */
    public Timeline resize() {
        final Timeline timeline = new Timeline();
        Duration duration = graphics.getDuration(250);
        //Pri minimalni delce animace se sirka nastavi okamzite
        if(duration.equals(Duration.ONE)) {
            background.setWidth(KEY_WIDTH * nKeys);
        }
        // The target width uses the current nKeys, e.g. 3 keys give 75 units at scale 1.
        final KeyValue kv = new KeyValue(background.widthProperty(),
                KEY_WIDTH * nKeys, Interpolator.EASE_BOTH);
        final KeyFrame kf = new KeyFrame(duration, kv);
        timeline.getKeyFrames().addAll(kf);
        return timeline;
    }
    
    /**
     * Animuje presun kotvicich klicu od indexu {@code fromIdx} do predposledniho,
     * to od {@code fromIdx} vlevo.
     * 
     * @param fromIdx
     * @return 
     */
    public ParallelTransition animMoveKeysLeft(int fromIdx) {
        // With toIdx = nKeys - 2, every key after fromIdx moves one slot left.
        return animMoveKeysLeft(fromIdx, nKeys - 2);
    }
    
    /**
     * Animuje presun kotvicich klicu od indexu {@code fromIdx} do {@code toIdx}
     * vlevo.
     * 
     * @param fromIdx
     * @param toIdx
     * @return 
     */
    public ParallelTransition animMoveKeysLeft(int fromIdx, int toIdx) {
        final ParallelTransition pt = new ParallelTransition();
        final Duration duration = graphics.getDurationByDistance(KEY_WIDTH, 60.0);
        
        //Animace pohybu
        for(int i=fromIdx; i<=toIdx; i++) {
            final TranslateTransition tt = RelativeTranslateTransition.build(dockedKeys[i + 1], -KEY_WIDTH, 0, duration);
            pt.getChildren().add(tt);
            dockedKeys[i] = dockedKeys[i+1];
        }
        
        return pt;
    }
    
    /**
     * Animuje presun kotvicich klicu od konce k {@code fromIdx} o jednu pozici
     * vpravo.
     * 
     * @param fromIdx 
     * @return 
     */
    private ParallelTransition animMoveKeysRight(int fromIdx) {
        ParallelTransition pt = new ParallelTransition();
        
        Duration duration = graphics.getDurationByDistance(KEY_WIDTH, 60.0);
        
        //Animace pohybu
        for(int i=nKeys; i>=fromIdx+1; i--) {
            final TranslateTransition tt = RelativeTranslateTransition.build(dockedKeys[i-1], KEY_WIDTH, 0, duration);
            pt.getChildren().add(tt);
            dockedKeys[i] = dockedKeys[i-1];
        }
        
        return pt;
    }
    
    /**
     * Animuje dokovani klice.
     * 
     * @param key
     * @param i
     * @return 
     */
    public ParallelTransition animDockKey(final BTreeKey key, final int i) {
        return animDockKey(key, i, true);
    }
    
    /**
     * Animuje dokovani klice. Blok zustava stejne velky.
     * 
     * @param key
     * @param i
     * @return 
     */
    public ParallelTransition animDockKeyNoResize(final BTreeKey key, final int i) {
        return animDockKey(key, i, false);
    }
    
    /**
     * Animuje dokovani klice. Pokud existuje klic na aktualnim indexu, jsou
     * klice od tohoto indexu animacne posunuty vpravo.
     * 
     * @param key
     * @param i
     * @param animResizeBlock Provede resize bloku na novy pocet klicu.
     */
    private ParallelTransition animDockKey(final BTreeKey key, final int i, boolean animResizeBlock) {
        assert key.isDocked() == false: "Klic je jiz zadokovan.";
        assert nKeys < 2 * t - 1 : "Uzel je uz plny.";
        
        key.toFront();
        
        // Absolute coordinates, because the free key lives outside the block until it is
        // reparented on finish.
        double x = getTranslateX() + KEY_WIDTH * i;
        double y = getTranslateY();
        
        double distance = MathUtils.calculateDistance(key.getTranslateX(), key.getTranslateY(), x, y);
        
        final TranslateTransition tt = TranslateTransitionBuilder.create()
                .node(key)
                .toX(x)
                .toY(y)
                .duration(graphics.getDurationByDistance(distance, 60.0))
                .build();
        tt.setOnFinished(new EventHandler<ActionEvent>() {
            
            @Override
            public void handle(ActionEvent event) {
                finishDockingKey(key, i);
                key.hideCircle();
            }
        });
        
        final ParallelTransition pt = new ParallelTransition(tt);
        // The shift must be built before nKeys++, since it reads the old count.
        if(i < nKeys && dockedKeys[i] != null) {    //Pozice je obsazena, klice se
            pt.getChildren().add(animMoveKeysRight(i)); //posunou vpravo.
        }
        nKeys++;
        dockedKeys[i] = key;
        key.setDocked(true);        
        // The resize comes after nKeys++, so its target width includes the new key.
        if(animResizeBlock) {
            pt.getChildren().add(resize());
        }
        
        return pt;
    }
    
    /**
     * Zadokuje klic bez animace. Vlastni umisteni klice do bloku provede metoda
     * {@link BTreeBlock#finishDockingKey(cz.draretia.fei.sara.dp.bTree.graphics.BTreeKey, int) }
     * s odstupem nad JavaFX Application vlaknem.
     *
     * @param key Dokovany klic.
     * @param i Index dokovaci pozice.
     */
    public void dockKey(final BTreeKey key, int i) {
        nKeys++;
        dockedKeys[i] = key;
        key.setDocked(true);
        finishDockingKey(key, i);
    }
    
    /**
     * Vezme vstupni klic a zadokuje jej do sveho bloku, nastavi mu polohu a pripoji
     * jej do sceny. Tato metoda je spustena nad JavaFX Application vlaknem.
     * 
     * @param key Dokovany klic.
     * @param i Index dokovaci pozice.
     */
    private void finishDockingKey(final BTreeKey key, final int i) {
        // A JavaFX node has one parent: the key is taken out of the free space before being added
        // here, with block-local coordinates.
        Platform.runLater(new Runnable() {
            
            @Override
            public void run() {
                graphics.removeComponent(key);
                key.setTranslateX(i * KEY_WIDTH);
                key.setTranslateY(0);
                getChildren().add(key);
            }
        });
    }
    
    /**
     * Odpoji klic, aby mohl byt volne pohyblivy ve verejnem prostoru.
     * 
     * @param i
     * @return 
     */
    public BTreeKey undockKey(int i) {
        return undockKey(i, false);
    }
    
    /**
     * Odpoji klic, aby mohl byt volne pohyblivy ve verejnem prostoru. Zaroven
     * dekrementuje pocet klicu v bloku.
     * 
     * @param i
     * @return 
     */
    public BTreeKey undockKeyDecreaseKeyCount(int i) {
        return undockKey(i, true);
    }
    
    /**
     * Odpoji posledni klic a dekrementuje pocet klicu v bloku.
     * 
     * @return 
     */
    public BTreeKey undockLastKeyDecreaseKeyCount() {
        return undockKey(nKeys - 1, true);
    }
    
    /**
     * Odpoji klic v bloku a prida jej mezi volne pohyblive klice ve verejnem prostoru.
     * 
     * @param i Pozice prvku k vyjmuti.
     * @return
     */
    private BTreeKey undockKey(int i, boolean decreaseKeyCount) {
        BTreeKey key = dockedKeys[i];
        assert key != null && key.isDocked() : "Klic neni zadokovan.";
        
        getChildren().remove(key);
        //Nastaveni absolutnich souradnic
        key.setTranslateX(getTranslateX() + key.getTranslateX());
        key.setTranslateY(getTranslateY() + key.getTranslateY());
        graphics.addComponent(key);
        
        dockedKeys[i] = null;
        if(decreaseKeyCount) {
            nKeys--;
        }
        
        key.setDocked(false);
        return key;
    }
    
    /**
     * Odstrani klic na pozici {@code i} a klice za nim posune o 1 index vlevo.
     * 
     * @param i
     * @return 
     */
    public ParallelTransition animRemoveKeyFromLeaf(int i) {
        getChildren().remove(dockedKeys[i]);
        
        //Animace pohybu
        ParallelTransition pt = new ParallelTransition();
        pt.getChildren().add(animMoveKeysLeft(i, nKeys - 2));
        // Decremented after the shift, which needs the old count, and before resize, which needs
        // the new one.
        nKeys--;
        
        pt.getChildren().add(resize());
        return pt;
    }
    
    /**
     * Propoji vlastni kotvicku k potomku.
     * 
     * @param child
     * @param idx 
     */
    public void connectChild(BTreeBlock child, int idx) {
        LineElement line = new LineElement(getChildConnector(idx), child);
        addConnector(child, line);
        children[idx] = child;
        linesToChildren[idx] = line;
        graphics.addComponent(line);
        // Keeps the line drawn beneath the blocks.
        line.toBack();
        
        child.setParentBlock(this);
    }
    
    /**
     * Odstrani spojeni posledniho potomka.<br/>
     * PREDPOKLADA EXISTENCI NEJMENE 1 POTOMKA!
     * 
     * @return 
     */
    public BTreeBlock disconnectLastChild() {
        // A block with nKeys keys has nKeys + 1 children, so index nKeys is the last child.
        return disconnectChild(nKeys);
    }
    
    public BTreeBlock disconnectFirstChild() {
        return disconnectChild(0);
    }
    
    /**
     * Odstrani potomka na pozici {@code i} z mezi deti.
     * 
     * @param i
     * @return 
     */
    public BTreeBlock disconnectChild(int i) {
        // Must run before the slot is nulled: removeLineTo reads children[i] to drop the
        // connector.
        removeLineTo(i);
        
        BTreeBlock child = children[i];
        
        //Vyprazdneni pozice
        children[i] = null;
        
        return child;
    }
    
    /**
     * Presune syny o 1 doprava.
     * @param from 
     */
    public void moveChildrenRight(int from) {
        //Od konce, aby se neprepisovaly hodnoty
        for(int j=nKeys; j>=from; j--) {
            children[j + 1] = children[j];
            linesToChildren[j + 1] = linesToChildren[j];
            
            //Je-li syn pripojen, je nutne posunout zacatek cary.
            LineElement line = connectors.get(children[j+1].getElementId());
            if(line != null) {
                line.setStart(getChildConnector(j + 1));
            }
        }
    }
    
    /**
     * Presune syny o 1 doleva. <b>Nenuluje posledniho syna!</b>
     * @param from 
     */
    public void moveChildrenLeft(int from) {
        //Od zacatku, aby se neprepisovaly hodnoty
        for(int j=from; j<nKeys; j++) {
            children[j] = children[j + 1];
            linesToChildren[j] = linesToChildren[j + 1];
            
            //Je-li syn pripojen, je nutne posunout zacatek cary.
            LineElement line = connectors.get(children[j].getElementId());
            if(line != null) {
                line.setStart(getChildConnector(j));
            }
        }
    }
    
    /**
     * Vycisti odkazy do deti od indexu {@code from}.
     * 
     * @param from 
     */
    public void removeLines(int from) {
        for(int i=from; i<2 * t; i++) {
            removeLineTo(i);
        }
    }
    
    /**
     * Tolerates an empty child slot; the line slot is nulled in any case.
     */
    public void removeLineTo(int idx) {
        graphics.removeComponent(linesToChildren[idx]);
        BTreeBlock other = children[idx];
        if(other != null) {
            removeConnector(other);
        }
        linesToChildren[idx] = null;
    }
    
    /**
     * Vycisti vsechny odkazy do vlastnich deti.
     */
    public void removeLines() {
        for(int i=0; i<linesToChildren.length; i++) {
            LineElement line = linesToChildren[i];
            if(line != null) {
                removeLineTo(i);
            }
        }
    }
    
    /**
     * Odstrani odkaz do rodice.
     */
    public void removeLineToParent() {
        LineElement line = removeConnector(parentBlock);
        graphics.removeComponent(line);
    }
    
    /**
     * Nastavi pocet klicu a podle nej sirku bloku.
     * @param nKeys 
     */
    public void setKeyCount(int nKeys) {
        this.nKeys = nKeys;
        //Nastaveni sirky bloku
        background.setWidth(nKeys * KEY_WIDTH);
    }
    
    /**
     * Widens the block by one slot without changing nKeys.
     */
    public void increaseWidth() {
        background.setWidth((nKeys + 1) * KEY_WIDTH);
    }
    
    public BTreeBlock getParentBlock() {
        return parentBlock;
    }
    
    public void setParentBlock(BTreeBlock parentBlock) {
        this.parentBlock = parentBlock;
    }
    
    public int getMoveToX() {
        return moveToX;
    }
    
    public void setMoveToX(int moveToX) {
        this.moveToX = moveToX;
    }
    
    public BTreeBlock getChild(int i) {
        return children[i];
    }
    
    /**
     * @return Vraci, je-li pocet klicu v bloku roven maximalni povolene hodnote.
     */
    public boolean isFull() {
        // For t = 2 a block is full at 3 keys.
        return nKeys == (2 * t - 1);
    }
    
    public BTreeKey getKey(int i) {
        return dockedKeys[i];
    }
    
    public int getNKeys() {
        return nKeys;
    }
    
    /**
     * Derived from nKeys, not from the possibly still-animating background width.
     */
    public int getWidth() {
        return nKeys * KEY_WIDTH;
    }
    
    public void decreaseKeyCount() {
        assert nKeys > 0 : "Zaporny pocet klicu.";
        nKeys--;
    }
    
    /**
     * @return Vzorek podkladu bloku s oddelovacem klicu.
     */
    private static ImagePattern getPattern() {
        // Built once and shared by all blocks. The one-pixel black right column repeats every
        // KEY_WIDTH and draws the separators between key slots.
        if(backgroundPattern == null) {
            Canvas c = new Canvas(KEY_WIDTH, HEIGHT);
            GraphicsContext gc = c.getGraphicsContext2D();
            gc.setFill(Graphics.BACKGROUND_COLOR);
            gc.fillRect(0, 0, c.getWidth() - 1, c.getHeight());
            gc.setFill(Color.BLACK);
            gc.fillRect(c.getWidth() - 1, 0, c.getWidth() - 1, c.getHeight());
            // Canvas snapshot must run on the JavaFX Application thread.
            Image image = c.snapshot(null, null);
            backgroundPattern = new ImagePattern(image, 0, 0, c.getWidth(), c.getHeight(), false);
        }
        return backgroundPattern;
    }
    
    /**
     * Final because the constructor calls it; an override would run before subclass fields exist.
     */
    @Override
    protected final void doParentBindings() {
        //Stred obdelnika
        centerX.bind(Bindings.add(
                Bindings.divide(background.widthProperty(), 2), 
                translateXProperty()));
        centerY.bind(Bindings.add(translateYProperty(), 1));
    }
    
    private void addListeners() {
        // Click prints a debug dump to standard output. An "x" marks children beyond the nKeys + 1
        // valid ones.
        setOnMouseClicked(new EventHandler<MouseEvent>() {
            
            @Override
            public void handle(MouseEvent event) {
                //Vypis ladicich informaci o bloku
                StringBuilder sb = new StringBuilder();
                sb.append(BTreeBlock.this.toString());
                sb.append("(").append(nKeys).append(")\n");
                sb.append("parent=").append(parentBlock != null ? parentBlock.toString() : "null").append("\n");
                sb.append("children:\n");
                int i = 0;
                for(BTreeBlock child : children) {
                    if(child != null) {
                        sb.append("\t").append(child.toString()).append(i>nKeys ? "x" : "").append("\n");
                        i++;
                    }
                }
                sb.append("\n");
                sb.append("lines:\n");
                for(Map.Entry<Integer,LineElement> entry : connectors.entrySet()) {
                    LineElement line = entry.getValue();
                    BTreeBlock end = (BTreeBlock) line.getEnd();
                    // A connector whose end is this block is the line to the parent.
                    String str = end.getElementId() == getElementId() ? "do rodice" : end.toString();
                    sb.append("\t").append(str).append("\n");
                }
                sb.append("\n\n");
                System.out.println(sb.toString());
            }
        });
    }

    /**
     * Porovnani pouze podle souradnice X.
     * @param o
     * @return 
     */
    @Override
    public int compareTo(BTreeBlock o) {
        if(getTranslateX() < o.getTranslateX()) {
            return -1;
        } else if(getTranslateX() > o.getTranslateX()) {
            return 1;
        } else {
            return 0;
        }
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        int i=0;
        for(BTreeKey key : dockedKeys) {
            if(key != null) {
                sb.append(key.getText());
                // Non-null slots beyond the first nKeys hold stale references left by shifts; they
                // are marked "x".
                if(i > nKeys-1) {
                    sb.append("x");
                }
                i++;
                sb.append(" ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Identity is the element id alone, which is consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BTreeBlock)) {
            return false;
        }
        final BTreeBlock other = (BTreeBlock) obj;
        return this.id == other.id;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 83 * hash + this.id;
        return hash;
    }
}
