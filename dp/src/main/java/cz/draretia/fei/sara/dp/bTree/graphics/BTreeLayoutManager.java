package cz.draretia.fei.sara.dp.bTree.graphics;

import cz.draretia.fei.sara.dp.common.utils.transitions.RatedParallelTransition;

import java.util.Collections;
import java.util.LinkedList;

import javafx.animation.ParallelTransition;
import javafx.animation.TranslateTransition;
import javafx.animation.TranslateTransitionBuilder;
import javafx.scene.layout.Pane;
import javafx.util.Duration;

/**
 * Diagram layout manager - tree lays out "bottom-up"
 */
public class BTreeLayoutManager {

    private final Pane pane;

    private final LinkedList<BTreeBlock> leafBlocks;

    private Duration duration;

    private ParallelTransition pt;

    /**
     * Creates new layout manager
     *
     * @param pane model pane
     * @param leafBlocks leaf blocks of the tree
     */
    public BTreeLayoutManager(Pane pane, LinkedList<BTreeBlock> leafBlocks) {
        this.pane = pane;
        this.leafBlocks = leafBlocks;
    }

    /**
     * Layouts the B-tree and returns transition with movement of its blocks
     *
     * @param duration duration of any movement
     * @param speed animation speed
     * @return parallel transition with movement
     */
    public ParallelTransition doLayout(Duration duration, double speed) {

        this.duration = duration;
        pt = RatedParallelTransition.build(speed);

        // layout only leafs
        LinkedList<BTreeBlock> parentBlocks = layoutLeafs();

        // layout parents
        layoutParents(parentBlocks);

        // return transition with all movements
        return pt;
    }

    /**
     * Places leaves left to right in sorted order, centred on the pane, and centres each leaf's
     * parent over its run of leaves. Returns those parents in order. The leaf list must not be
     * empty, because getFirst throws NoSuchElementException on an empty list.
     */
    private LinkedList<BTreeBlock> layoutLeafs() {
        // start x position
        int centerX = (int) pane.getPrefWidth() / 2;
        int width = getLeafsWidth();

        // This is the left edge of the row. For example, a pane 200 wide holding two leaves of 40
        // with a gap of 10 gives a width of 90, so x = 100 - 45 = 55.
        int x = centerX - (width / 2);

        // track start and end coordinates
        int startX = x;

        // sort leafs
        Collections.sort(leafBlocks);

        // parents of processed leafs
        LinkedList<BTreeBlock> parentBlocks = new LinkedList<>();

        // track last leaf parent
        BTreeBlock lastParent = leafBlocks.getFirst().getParentBlock();

        // Leaves of one parent must be adjacent after sorting. A parent met again later would be
        // centred and listed twice.
        for (BTreeBlock block : leafBlocks) {
            // move the leaf block
            final TranslateTransition tt = TranslateTransitionBuilder.create()
                .node(block)
                .toX(x)
                .duration(duration)
                .build();

            // add to transitions
            pt.getChildren().add(tt);

            // get parent of this block
            BTreeBlock parent = block.getParentBlock();

            // check groups
            if (parent != null && !parent.equals(lastParent)) {
                // x already includes the gap after the previous leaf, so subtracting it gives the
                // right edge of the finished group.
                int endX = x - BTreeBlock.HSPACE;

                centerParentBlock(lastParent, startX + (endX - startX) / 2);

                parentBlocks.add(lastParent);
                lastParent = parent;

                startX = x;
            }

            // move to right by width + block space
            x += block.getWidth() + BTreeBlock.HSPACE;
        }

        // This is null only when the first leaf has no parent, i.e. the tree is a single leaf, and
        // then no parent is laid out.
        if (lastParent != null) {
            int endX = x - BTreeBlock.HSPACE;

            centerParentBlock(lastParent, startX + (endX - startX) / 2);

            parentBlocks.add(lastParent);
        }

        return parentBlocks;
    }

    /**
     * Centres each level's parents over their children's target positions, one level per call. The
     * root's null parent yields an empty list, which ends the recursion.
     */
    private void layoutParents(LinkedList<BTreeBlock> blocks) {

        if (blocks.isEmpty()) {
            return;
        }

        Collections.sort(blocks);

        LinkedList<BTreeBlock> parentBlocks = new LinkedList<>();
        BTreeBlock lastParent = blocks.getFirst().getParentBlock();
        BTreeBlock last = blocks.getFirst();
        int startX = blocks.getFirst().getMoveToX();

        for (BTreeBlock block : blocks) {
            final BTreeBlock parent = block.getParentBlock();

            // check groups
            if (parent != null && !parent.equals(lastParent)) {
                // Children hold their left edge in moveToX, so the right edge adds the width.
                int endX = last.getMoveToX() + last.getWidth();

                centerParentBlock(lastParent, (startX + endX) / 2);

                parentBlocks.add(lastParent);
                lastParent = parent;

                startX = block.getMoveToX();
            }

            // store last block
            last = block;
        }

        if (lastParent != null) {
            BTreeBlock lastBlock = blocks.getLast();
            int endX = lastBlock.getMoveToX() + lastBlock.getWidth();

            centerParentBlock(lastParent, (startX + endX) / 2);

            parentBlocks.add(lastParent);
        }

        // recursive layout of upper nodes
        layoutParents(parentBlocks);
    }

    private void centerParentBlock(BTreeBlock block, int centerX) {
        int width = block.getWidth();
        int x = centerX - width / 2;

        // The target is stored because the transition has not run yet. The next level reads this
        // value instead of the node's current position.
        block.setMoveToX(x);

        // move the parent block
        final TranslateTransition tt = TranslateTransitionBuilder.create()
            .node(block)
            .toX(x)
            .duration(duration)
            .build();

        // add to transitions
        pt.getChildren().add(tt);
    }

    private int getLeafsWidth() {
        int width = 0;

        for (BTreeBlock block : leafBlocks) {
            width += block.getWidth() + BTreeBlock.HSPACE;
        }

        // Drops the gap after the last leaf. An empty list would give -HSPACE.
        width -= BTreeBlock.HSPACE;

        return width;
    }
}
