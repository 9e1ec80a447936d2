/*
 * Animates a B-tree on the pane held by the Graphics base class, with one method per kind of event
 * sent by the controller. State is shared through three structures: blocks keyed by node id, keys
 * keyed by key text, and leafBlocks, which is the same list the layout manager reads. Most
 * animation methods first change docking and child links at once, then build a transition with
 * transitionCreate/transitionAdd and play it. When a transition ends, a handler re-runs the layout
 * or advances to the next step. A search uses the single searchBox field: startSearch creates it,
 * animSearchMoveToBlock moves it, and finishSearch removes it. Removal animations rely on
 * setKeyToBeRemoved having been called before them.
 */
package cz.draretia.fei.sara.dp.bTree.graphics;

import cz.draretia.fei.sara.dp.bTree.core.BTreeController;
import cz.draretia.fei.sara.dp.bTree.events.BTreeEvent;
import cz.draretia.fei.sara.dp.bTree.events.ParentChildSiblingEvent;
import cz.draretia.fei.sara.dp.bTree.events.RemoveEvent;
import cz.draretia.fei.sara.dp.bTree.events.SplitEvent;
import cz.draretia.fei.sara.dp.common.graphics.Graphics;
import cz.draretia.fei.sara.dp.common.utils.MathUtils;
import cz.draretia.fei.sara.dp.common.utils.transitions.RelativeTranslateTransition;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javafx.animation.ParallelTransition;
import javafx.animation.PathTransition;
import javafx.animation.PauseTransition;
import javafx.animation.Timeline;
import javafx.animation.TranslateTransition;
import javafx.animation.TranslateTransitionBuilder;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.util.Duration;

public class BTreeGraphics extends Graphics<BTreeController>
{
    /**
     * Vertical position of the root: 10 scaled pixels plus one key width. New keys are created one
     * key width above this line.
     */
    private static final int TRANSLATE_Y = (int) (10 * PLATFORM_SCALE) + BTreeBlock.KEY_WIDTH;
    BTreeBlock root;
    private int t;
    /**
     * Keyed by the node ids carried in events, so every event's getNodeId must already have a
     * block here.
     */
    Map<Integer, BTreeBlock> blocks = new HashMap<>();
    /**
     * The same list object is handed to the layout manager, so leaves added or removed here change
     * what the next layout places.
     */
    LinkedList<BTreeBlock> leafBlocks = new LinkedList<>();
    /**
     * Keyed by key text, so putting a second key with the same text replaces the earlier entry.
     */
    Map<String, BTreeKey> keys = new HashMap<>();
    private final BTreeLayoutManager layoutManager;
    /**
     * Both handlers run the layout as the next animation. Only the second one also sets the step
     * handler, so the controller advances once the layout finishes.
     */
    private final EventHandler<ActionEvent> doLayoutAndNextStepHandler, doLayoutAndStepHandler;
    private SearchBox searchBox;
    private String keyToBeRemoved;

    public BTreeGraphics(Pane pane, ScrollPane scrollPane, BTreeController controller, int t)
    {
        super(pane, scrollPane, controller);
        this.t = t;
        layoutManager = new BTreeLayoutManager(pane, leafBlocks);
        // The root always starts with id 1; reset uses the same id.
        addRoot(1);
        doLayoutAndNextStepHandler = new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent t)
            {
                transitionSet(animDoLayout());
                transitionPlay();
            }
        };
        doLayoutAndStepHandler = new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent t)
            {
                transitionSet(animDoLayout());
                transitionSetOnFinished(getStepHandler());
                transitionPlay();
            }
        };
    }

    public void createKey(BTreeEvent e)
    {
        // The new key is centred on the root's connection x and sits one key width above the
        // root's row.
        BTreeKey key = new BTreeKey(root.connectXProperty().get() - BTreeBlock.KEY_WIDTH / 2,
                TRANSLATE_Y - BTreeBlock.KEY_WIDTH, e.getKey(), this);
        keys.put(e.getKey(), key);
        addComponent(key);
        // Nothing is animated here, so the step is advanced directly.
        controlNextStep();
    }

    public void animInsertToLeaf(BTreeEvent e)
    {
        BTreeKey key = keys.get(e.getKey());
        transitionCreate(key.animDockAt(blocks.get(e.getNodeId()), e.getIndex()));
        // Once the key is docked, the layout is redone so the blocks can adjust to the wider
        // block.
        transitionSetOnFinished(doLayoutAndNextStepHandler);
        transitionPlay();
    }

    public void animSplitRoot(BTreeEvent e)
    {
        // The shift is built before newRoot is put into blocks, so only the existing blocks, the
        // old root included, move down by one level. This leaves room for the new root at
        // TRANSLATE_Y.
        transitionCreate(moveAllBlocks(BTreeBlock.TOTAL_HEIGHT));
        BTreeBlock newRoot = new BTreeBlock(e.getNodeId(), getPane().getPrefWidth() / 2
                - BTreeBlock.KEY_WIDTH / 2, TRANSLATE_Y, t, 1, this);
        blocks.put(e.getNodeId(), newRoot);
        // The old root becomes child 0 of the new root before the root field is switched.
        newRoot.connectChild(root, 0);
        addComponent(newRoot);
        root = newRoot;
        transitionPlay();
    }

    private ParallelTransition moveAllBlocks(int ry)
    {
        ParallelTransition pt = new ParallelTransition();
        for (Map.Entry<Integer, BTreeBlock> entry : blocks.entrySet())
        {
            BTreeBlock block = entry.getValue();
            TranslateTransition tt = RelativeTranslateTransition.build(block, 0, ry, getDurationByDistance(ry, 60.0));
            pt.getChildren().add(tt);
        }
        return pt;
    }

    public void animSplit(SplitEvent e)
    {
        BTreeBlock toBeSplitted = blocks.get(e.getSplitId());
        BTreeBlock parent = blocks.get(e.getParentId());
        BTreeKey centerKey = keys.get(e.getKeyToParent());

        // The new block is placed t key widths to the right of the block being split. For example,
        // with t = 3 the offset is 3 * KEY_WIDTH.
        double x = toBeSplitted.getTranslateX() + t * BTreeBlock.KEY_WIDTH;
        BTreeBlock newBlock = createBlock(e.getNewId(), x, toBeSplitted.getTranslateY(),
                t - 1, e.hasSplitChildren());

        // Keys t..2t-2 move to slots 0..t-2 of the new block. With t = 3, keys 3 and 4 become 0
        // and 1, key 2 goes up to the parent, and keys 0 and 1 stay.
        splitMoveKeysToNew(toBeSplitted, newBlock);
        if (e.hasSplitChildren())
        {
            // Lines from index t are removed first. Then children t..2t-1 are reconnected to the
            // new block as children 0..t-1; with t = 3, children 3, 4 and 5 become 0, 1 and 2.
            toBeSplitted.removeLines(t);
            for (int i = 0; i < t; i++)
            {
                newBlock.connectChild(toBeSplitted.getChild(i + t), i);
            }
        }
        toBeSplitted.setKeyCount(t - 1);
        // Parent children after the split index are shifted one slot right, which frees the slot
        // next to the split block for the new block.
        parent.moveChildrenRight(e.getSplitIndexInParent() + 1);
        parent.connectChild(newBlock, e.getSplitIndexInParent() + 1);
        // The middle key at index t-1 leaves the split block, and its circle is shown, before it
        // is animated into the parent at the split index.
        centerKey.undockFrom(toBeSplitted, t - 1);

        // The parent is widened before the animation, so the no-resize dock has a slot to land in.
        parent.increaseWidth();

        ParallelTransition moveToParent = animSplitMoveKeyToParent(centerKey, parent, e.getSplitIndexInParent());
        transitionCreate(moveToParent);
        transitionPlay();
    }

    private BTreeBlock createBlock(int id, double x, double y, int nKeys, boolean hasChildren)
    {
        BTreeBlock block = new BTreeBlock(id, x, y, t, nKeys, this);
        block.setTranslateX(x);
        block.setTranslateY(y);
        addComponent(block);
        blocks.put(id, block);
        // Blocks created without children go into leafBlocks so the layout manager places them.
        if (!hasChildren)
        {
            leafBlocks.add(block);
        }
        return block;
    }

    private void splitMoveKeysToNew(BTreeBlock from, BTreeBlock to)
    {
        for (int i = 0; i < t - 1; i++)
        {
            BTreeKey key = from.undockKey(i + t);
            key.dockAt(to, i);
        }
    }

    private ParallelTransition animSplitMoveKeyToParent(BTreeKey key, BTreeBlock parent, int i)
    {
        return key.animDockAtNoResize(parent, i);
    }

    public void animMoveKeyToNode(BTreeEvent e)
    {
        BTreeKey key = keys.get(e.getKey());
        BTreeBlock block = blocks.get(e.getNodeId());
        key.toFront();
        // The target centres the key on the block's connection point, one key width above it.
        double x = block.connectXProperty().get() - BTreeBlock.KEY_WIDTH / 2;
        double y = block.connectYProperty().get() - BTreeBlock.KEY_WIDTH;
        double distance = MathUtils.calculateDistance(key.getTranslateX(), key.getTranslateY(), x, y);
        TranslateTransition tt = TranslateTransitionBuilder.create()
                .node(key)
                .toX(x)
                .toY(y)
                .duration(getDurationByDistance(distance, 60.0)).build();
        transitionCreate(tt);
        transitionPlay();
    }

    public void startSearch(BTreeEvent e)
    {
        BTreeBlock block = blocks.get(e.getNodeId());
        // The box starts two key widths left of the block and one block height above it.
        searchBox = new SearchBox(e.getKey(),
                block.getTranslateX() - 2 * BTreeBlock.KEY_WIDTH,
                block.getTranslateY() - BTreeBlock.HEIGHT);

        if (e.getType() == BTreeEvent.EventType.REMOVE_SEARCH_START)
        {
            searchBox.addRedCross();
        }
        addComponent(searchBox);

        controlNextStep();
    }

    public void animSearchMoveToBlock(BTreeEvent e)
    {
        // An index of -1 means the search reached the end without a match. The box only changes
        // its state and does not move.
        if (e.getIndex() == -1)
        {//rekurze ze search dojela na konec
            searchBox.actualizeStateNotFound();
            controlNextStep();
            return;
        }
        BTreeBlock block = blocks.get(e.getNodeId());
        // The box is aligned one key width left of the key at the given index. Index 1 puts it at
        // the block's x, and index 3 puts it two key widths to the right of that.
        double x = block.getTranslateX() + (e.getIndex() - 1) * BTreeBlock.KEY_WIDTH;
        double y = block.getTranslateY() - BTreeBlock.HEIGHT;
        double distance = MathUtils.calculateDistance(searchBox.getTranslateX(), searchBox.getTranslateY(), x, y);
        TranslateTransition tt = TranslateTransitionBuilder.create()
                .node(searchBox)
                .toX(x)
                .toY(y)
                .duration(getDurationByDistance(distance, 80.0))
                .build();
        transitionCreate(tt);

        // On arrival, SearchHandler updates the box and plays a pause.
        transitionSetOnFinished(new SearchHandler(e.getKey()));

        transitionPlay();
    }

    public void finishSearch(BTreeEvent e, final boolean forceNextStep)
    {
        // In automatic mode the result stays visible for 1250 (passed through getDuration).
        // Otherwise the pause lasts one millisecond.
        Duration length = controlIsAutoNextStep() ? getDuration(1250) : Duration.ONE;
        PauseTransition pause = new PauseTransition(length);
        pause.setOnFinished(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent t)
            {
                removeComponent(searchBox);
                searchBox = null;
                // forceNextStep chooses between controlStep and controlNextStep once the box has
                // been removed.
                if (forceNextStep)
                {
                    controlStep();
                }
                else
                {
                    controlNextStep();
                }
            }
        });
        pause.play();

    }

    public void animRemoveFromLeaf(BTreeEvent e)
    {
        BTreeBlock block = blocks.get(e.getNodeId());
        // The key is taken out of its slot before the block animates its remaining keys.
        BTreeKey removeKey = block.undockKey(e.getIndex());

        ParallelTransition anim = block.animRemoveKeyFromLeaf(e.getIndex());
        transitionSet(anim);
        //overeni jestli se ma klic odebrat
        if (e.getKey().equals(keyToBeRemoved))
        {
            transitionAdd(animRemoveKey(removeKey));
        }
        else
        {
            removeComponent(removeKey);
        }

        transitionSetOnFinished(getStepHandler());
        transitionPlay();
    }

    public void animRemoveFromInternal(RemoveEvent e)
    {
        BTreeBlock block = blocks.get(e.getNodeId());
        // The removed key is taken from the internal block and the block's key count drops.
        BTreeKey removeKey = block.undockKeyDecreaseKeyCount(e.getRemoveKeyIndex());
        BTreeBlock childBlock = blocks.get(e.getSubstituteNodeId());
        BTreeKey origKey = keys.get(e.getSubstituteKey());
        // A copy of the substitute key starts over the child block, offset by the original's
        // translate x. The keys map then points at the copy, while the original stays docked in
        // the child block.
        BTreeKey keyDuplicate = new BTreeKey(childBlock.getTranslateX() + origKey.getTranslateX(),
                childBlock.getTranslateY(), e.getSubstituteKey(), this);
        keys.put(e.getSubstituteKey(), keyDuplicate);
        addComponent(keyDuplicate);
        ParallelTransition anim = keyDuplicate.animDockAtNoResize(block, e.getRemoveKeyIndex());
        transitionCreate(anim);

        // The flight-off animation runs in parallel with the copy moving up, but only for the
        // target key.
        if (e.getRemoveKey().equals(keyToBeRemoved))
        {
            transitionAdd(animRemoveKey(removeKey));
        }

        transitionPlay();
    }

    private PathTransition animRemoveKey(final BTreeKey key)
    {
        assert (key.getText().equals(keyToBeRemoved)) : "Melo byt odebrano " + keyToBeRemoved
                + ", ale bylo odebrano " + key.getText();
        // The circle is restored so the key is drawn as a free token on its path.
        key.showCircle();

        // The path goes from the key to one block height above the root's connection point, then
        // 100 px to the left. The duration adds 100 to the distance to cover that last leg.
        double x = root.connectXProperty().get();
        double y = root.connectYProperty().get() - BTreeBlock.HEIGHT;
        double distance = MathUtils.calculateDistance(key.getTranslateX(), key.getTranslateY(), x, y);
        Path p = new Path();
        p.getElements().add(new MoveTo(key.getTranslateX(), key.getTranslateY()));
        p.getElements().add(new LineTo(x, y));
        p.getElements().add(new LineTo(x - 100, y));

        PathTransition pt = new PathTransition(getDurationByDistance(distance + 100, 80.0), p, key);
        pt.setOnFinished(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent t)
            {
                // The key leaves the pane only after its path has finished.
                removeComponent(key);
            }
        });

        return pt;
    }

    public void animMoveKeyFromLeftSibling(ParentChildSiblingEvent e)
    {
        BTreeBlock parent = blocks.get(e.getParentId());
        BTreeBlock child = blocks.get(e.getChildId());
        BTreeBlock sibling = blocks.get(e.getSiblingId());

        //pokud dite neni list, tak se meni spojeni
        if (!e.isChildLeaf())
        {
            child.moveChildrenRight(0);
        }
        // The parent key at index-1 comes down into slot 0 of the child. For an internal child,
        // its children were first shifted right so that slot 0 is free.
        ParallelTransition moveKeyFromParent = child.animDockKey(parent.
                undockKeyDecreaseKeyCount(e.getIndex() - 1), 0);

        //pokud sourozenec neni list, tak se meni spojeni
        if (!e.isSiblingLeaf())
        {
            // The sibling's last child becomes the child's first child.
            child.connectChild(sibling.disconnectLastChild(), 0);
        }
        // The sibling's last key moves up into the parent slot index-1 that was just emptied.
        // Lowering the sibling's count lets resize shrink it.
        BTreeKey keyToParent = sibling.undockLastKeyDecreaseKeyCount();
        Timeline siblingResize = sibling.resize();

        ParallelTransition moveKeyToParent = parent.animDockKeyNoResize(keyToParent, e.getIndex() - 1);

        // The three moves play together as one step.
        transitionCreate(moveKeyFromParent, siblingResize, moveKeyToParent);
        transitionPlay();

    }

    public void animMoveKeyFromRightSibling(ParentChildSiblingEvent e)
    {
        BTreeBlock parent = blocks.get(e.getParentId());
        BTreeBlock child = blocks.get(e.getChildId());
        BTreeBlock sibling = blocks.get(e.getSiblingId());

        // The parent key at index comes down to the end of the child.
        BTreeKey keyFromParent = parent.undockKeyDecreaseKeyCount(e.getIndex());
        ParallelTransition moveKeyFromParent = child.animDockKey(keyFromParent, child.getNKeys());
        // Called with no animations; the sibling shift and the other moves are added afterwards.
        transitionCreate();

        if (!e.isSiblingLeaf())
        {
            child.connectChild(sibling.disconnectFirstChild(), child.getNKeys());
            // After its first child is moved away, the sibling's remaining children shift left to
            // fill slot 0.
            sibling.moveChildrenLeft(0);
        }
        // The sibling's first key moves up into the parent slot at index, and the sibling's
        // remaining keys slide one slot left.
        BTreeKey keyToParent = sibling.undockKeyDecreaseKeyCount(0);
        transitionAdd(sibling.animMoveKeysLeft(0, sibling.getNKeys() - 1));

        Timeline siblingResize = sibling.resize();

        ParallelTransition moveKeyToParent = parent.animDockKeyNoResize(keyToParent, e.getIndex());

        transitionAddAll(moveKeyFromParent, siblingResize, moveKeyToParent);
        transitionPlay();
    }

    public void animMerge(ParentChildSiblingEvent e)
    {
        BTreeBlock parent = blocks.get(e.getParentId());
        BTreeBlock left = blocks.get(e.getChildId());
        BTreeBlock right = blocks.get(e.getSiblingId());

        BTreeKey keyFromParent = parent.undockKey(e.getIndex());
        // The parent key at index lands in slot t-1 of the left block, and right key j lands in
        // slot t+j. With t = 3, the separator goes to slot 2 and right keys 0 and 1 go to slots 3
        // and 4.
        ParallelTransition animDockKey = left.animDockKey(keyFromParent, t - 1);
        transitionCreate(animDockKey);

        for (int j = 0; j < right.getNKeys(); j++)
        {
            BTreeKey keyFromRight = right.undockKey(j);
            animDockKey = left.animDockKey(keyFromRight, j + t);
            transitionAdd(animDockKey);
        }

        if (!e.isChildLeaf())
        {
            // The loop runs to j <= getNKeys because a block has one more child than keys. Right
            // child j becomes left child t+j.
            for (int j = 0; j <= right.getNKeys(); j++)
            {
                left.connectChild(right.disconnectChild(j), j + t);
            }
        }

        // Parent keys after index slide left. The line to the old right child is removed, the
        // following children shift left, and the count drops by one.
        ParallelTransition animMoveKeysLeft = parent.animMoveKeysLeft(e.getIndex());
        transitionAdd(animMoveKeysLeft);

        parent.removeLineTo(e.getIndex() + 1);
        parent.moveChildrenLeft(e.getIndex() + 1);
        parent.decreaseKeyCount();

        //pokud je rodic koren a neobsahuje zadne klice, smaze linku na koreni
        if (parent.equals(root) && parent.getNKeys() == 0)
        {
            parent.removeLineTo(0);
            parent.getChild(0).removeLineToParent();
        }

        transitionAdd(parent.resize());

        // The right block is removed from the maps, from leafBlocks when it is a leaf, and from
        // the pane.
        removeBlock(right.getElementId(), e.isSiblingLeaf());

        transitionPlay();
    }

    private void removeBlock(int id, boolean isLeaf)
    {
        BTreeBlock block = blocks.remove(id);
        if (isLeaf)
        {
            leafBlocks.remove(block);
        }
        block.removeLines();
        removeComponent(block);
    }

    public void createEmptyRoot(BTreeEvent e)
    {
        // Removes the last block before a fresh root is created. The asserts check that the root
        // was the only block and the only leaf.
        leafBlocks.remove(root);
        assert (leafBlocks.isEmpty()) : "Seznam listu neni prazdny.";
        blocks.remove(root.getElementId());
        assert (blocks.isEmpty()) : "Seznam bloku neni prazdny.";
        removeComponent(root);
        addRoot(e.getNodeId());
        // Nothing is animated here, so the controller steps on at once.
        controlStep();
    }

    public void animRemoveRoot(BTreeEvent e)
    {
        // The old root is removed from the map first, so moveAllBlocks shifts only the remaining
        // blocks, the new root included, up by one level.
        blocks.remove(root.getElementId());
        leafBlocks.remove(root);
        root.removeLines();
        removeComponent(root);
        root = blocks.get(e.getNodeId());
        root.removeLineToParent();
        // The new root is detached from its former parent, both by line and by reference.
        root.setParentBlock(null);
        
        ParallelTransition move = moveAllBlocks(-BTreeBlock.TOTAL_HEIGHT);
        transitionCreate(move);
        transitionSetOnFinished(doLayoutAndStepHandler);
        transitionPlay();

    }

    private void addRoot(int id)
    {
        // Centred on the pane's preferred width, which is cast to int.
        root = new BTreeBlock(id, (int) getPane().getPrefWidth() / 2, TRANSLATE_Y, t, this);
        leafBlocks.add(root);
        blocks.put(id, root);
        addComponent(root);
    }

    public void reset(int t)
    {
        // The running transition is stopped before the components it animates are cleared.
        transitionStop();
        this.t = t;
        clearComponents();
        leafBlocks.clear();
        keys.clear();
        blocks.clear();
        addRoot(1);
    }

    public void setKeyToBeRemoved(String key)
    {
        keyToBeRemoved = key;
    }

    public void resetKeyToBeRemoved()
    {
        // Run after a removal finishes: the removed text is dropped from keys, and the next
        // removal starts with no target.
        keys.remove(keyToBeRemoved);
        keyToBeRemoved = null;
    }

    public void doLayout()
    {
        transitionSet(animDoLayout());
        transitionPlay();
    }

    private ParallelTransition animDoLayout()
    {
        // The layout animation uses a 500 base duration and the current speed.
        return layoutManager.doLayout(getDuration(500), getSpeed());
    }

    private class SearchHandler implements EventHandler<ActionEvent>
    {
        private final String searchKey;

        public SearchHandler(String searchKey)
        {
            this.searchKey = searchKey;
        }

        @Override
        public void handle(ActionEvent t)
        {
            searchBox.actualizeState(searchKey);

            // After updating the box, the search waits 1400 in automatic mode or one millisecond
            // when stepping by hand.
            Duration duration = controlIsAutoNextStep() ? getDuration(1400) : Duration.ONE;
            transitionCreate(new PauseTransition(duration));

            transitionPlay();
        }
    }
}
