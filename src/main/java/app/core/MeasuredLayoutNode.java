/*
 * Coordinator for a LayoutNode's own measure, place, draw and hit-test steps. Intrinsic size
 * queries go to the scope's IntrinsicMeasurePolicy together with the node's inner coordinator.
 * measure runs the node's measurePolicy and stores its result. Drawing and hit testing walk the
 * node's children. Alignment lines come from the MeasureHelper when one exists, otherwise from the
 * node's alignment state. measureState is created here with this coordinator as its owner and is
 * what getModifierState hands out.
 */
package app.core;

public final class MeasuredLayoutNode extends NodeCoordinator {

    public static final Style defaultStyle;
    public final LayoutState measureState;
    public MeasureHelper layoutHelper;

    static {
        Style paint = StyleFactory.create();
        int stability = ColorValue.stability;
        paint.setColor(ColorValue.boundsColor);
        paint.setStrokeWidth(1.0F);
        paint.setStrokeCap(1);
        defaultStyle = paint;
    }

    public MeasuredLayoutNode(LayoutNode layoutNode) {
        super(layoutNode);
        LayoutState layoutState = new LayoutState();
        layoutState.state = 0;
        this.measureState = layoutState;
        measureState.owner = this;
        // A MeasureHelper is created up front only when the node has a delegate. Otherwise
        // onInitialize creates it later, which is why calculateAlignment must handle a null
        // helper.
        this.layoutHelper = layoutNode.delegate != null ? new MeasureHelper(this) : null;
    }

    @Override
    public final void onInitialize() {
        if (this.layoutHelper == null) {
            this.layoutHelper = new MeasureHelper(this);
        }
    }

    /**
     * Each of the four intrinsic queries asks the scope's measure policy, passing the scope node's
     * inner coordinator and measure scope along with the given size.
     */
    @Override
    public final int minIntrinsicWidth(int i) {
        IntrinsicsScope wrapped = this.layoutNode.getScope();
        IntrinsicMeasurePolicy measurePolicy = wrapped.measurePolicy();
        LayoutNode node = (LayoutNode) wrapped.node;
        return measurePolicy.minIntrinsicWidth((NodeCoordinator) node.nodes.inner, node.getMeasureScope(), i);
    }

    @Override
    public final LayoutHelper getLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public final BaseFragment getModifierState() {
        return this.measureState;
    }

    /**
     * The pointer reaches the children only if it is finite and lies inside the clip bounds, or if
     * there are no bounds or clipping is off. For touch events, a finite distance to the minimum
     * touch target also counts as a hit, and in that case isInLayer is forced to false.
     */
    @Override
    public final void hitTest(HitTestTarget hitTestSource, long pointerPosition, HitTestResult hitTestResult, boolean isTouchEvent, boolean isInLayer) {
        LayoutNode layoutNode = this.layoutNode;
        boolean hitChildren = false;
        if (hitTestSource.shouldHit(layoutNode)) {
            if (PointFactory.isFinite(pointerPosition)) {
                HitTestBounds layer = this.hitBounds;
                if (layer == null || !this.isClipping || layer.contains(pointerPosition)) {
                    hitChildren = true;
                }
            }
            if (!hitChildren && isTouchEvent) {
                float inMinimumRadius = this.distanceTo(pointerPosition, this.getMinimumTouchTargetSize());
                if (!Float.isInfinite(inMinimumRadius) && !Float.isNaN(inMinimumRadius)) {
                    isInLayer = false;
                    hitChildren = true;
                }
            }
        }
        if (hitChildren) {
            // The result size is saved here so it can be restored after the children have been
            // visited, which keeps their entries from growing this level's count.
            int i = hitTestResult.size;
            MutableVector children = layoutNode.getChildren();
            int size = children.size;
            if (size > 0) {
                Object[] objArr = children.content;
                // Children are visited from last to first, so the ones later in the list are
                // tested before earlier ones.
                int i2 = size - 1;
                do {
                    LayoutNode custom = (LayoutNode) objArr[i2];
                    if (custom.isAttached()) {
                        hitTestSource.hitTestChild(custom, pointerPosition, hitTestResult, isTouchEvent, isInLayer);

                        long resultInner = hitTestResult.getResult();
                        // When the latest result's packed distance is negative and its flag half
                        // is nonzero, the search stops unless continueSearch is set. If it is set,
                        // size is cut back to depth - 1 and the search moves on to the next
                        // sibling.
                        if (Float.intBitsToFloat((int) (resultInner >> 32)) < 0.0f && (int) (resultInner & 4294967295L) != 0) {
                            if (!hitTestResult.continueSearch) {
                                break;
                            }
                            hitTestResult.size = hitTestResult.depth - 1;
                        }
                    }
                    i2--;
                } while (i2 >= 0);
            }
            hitTestResult.size = i;
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicsScope wrapped = this.layoutNode.getScope();
        IntrinsicMeasurePolicy measurePolicy = wrapped.measurePolicy();
        LayoutNode node = (LayoutNode) wrapped.node;
        return measurePolicy.maxIntrinsicWidth((NodeCoordinator) node.nodes.inner, node.getMeasureScope(), i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicsScope wrapped = this.layoutNode.getScope();
        IntrinsicMeasurePolicy measurePolicy = wrapped.measurePolicy();
        LayoutNode node = (LayoutNode) wrapped.node;
        return measurePolicy.minIntrinsicHeight((NodeCoordinator) node.nodes.inner, node.getMeasureScope(), i);
    }

    /**
     * Attached children are drawn first to last, so later children paint over earlier ones. The
     * debug outline is drawn last, on top of them.
     */
    @Override
    public final void drawContent(Canvas canvas, Paint paint) {
        LayoutNode layoutNode = this.layoutNode;
        DebugSettings debugSettings = LayoutDebug.settingsOf(layoutNode);
        MutableVector children = layoutNode.getChildren();
        int i = children.size;
        if (i > 0) {
            Object[] objArr = children.content;
            for (int i2 = 0; i2 < i; i2++) {
                LayoutNode custom = (LayoutNode) objArr[i2];
                if (custom.isAttached()) {
                    custom.draw(canvas, paint);
                }
            }
        }
        if (((DebugSettingsImpl) debugSettings).getShowLayoutBounds()) {
            drawBounds(canvas, defaultStyle);
        }
    }

    /**
     * prepareMeasure runs before the measure policy and afterMeasure runs after it. Before
     * measuring, every lookahead child gets measureStatus 3.
     */
    @Override
    public final Placeable measure(long constraints) {
        prepareMeasure(constraints);
        LayoutNode layoutNode = this.layoutNode;

        MutableVector lookaheadChildren = layoutNode.getLookaheadChildren();
        int size = lookaheadChildren.size;
        if (size > 0) {
            Object[] content = lookaheadChildren.content;
            for (int i = 0; i < size; i++) {
                ((LayoutNode) content[i]).layoutState.state.measureStatus = 3;
            }
        }

        setResult(layoutNode.measurePolicy.measure(this, layoutNode.getMeasureScope(), constraints));
        afterMeasure();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        IntrinsicsScope wrapped = this.layoutNode.getScope();
        IntrinsicMeasurePolicy measurePolicy = wrapped.measurePolicy();
        LayoutNode node = (LayoutNode) wrapped.node;
        return measurePolicy.maxIntrinsicHeight((NodeCoordinator) node.nodes.inner, node.getMeasureScope(), i);
    }

    /**
     * When the coordinator is not already placing, it places itself, then runs performPlace and
     * marks the node's layout state as placed.
     */
    @Override
    public final void placeAt(long position, float zIndex, ObjectFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        if (!this.isPlacing) {
            performPlace();

            LayoutNodeState layoutState = this.layoutNode.layoutState.state;
            layoutState.markPlaced();
        }
    }

    /**
     * The node-state path first marks the cache: in mode 1 it sets dirty, and if a value is cached
     * it also sets isRequired and isUpdated. In any other mode it sets pending. It then runs
     * calculate with the owner's inAlignment flag raised. A line that is absent from the cache
     * yields Integer.MIN_VALUE.
     */
    @Override
    public final int calculateAlignment(AlignmentLine alignmentLine) {
        int result;
        if (layoutHelper != null) {
            result = layoutHelper.calculateAlignment(alignmentLine);
        } else {
            LayoutNodeState state = this.layoutNode.layoutState.state;
            AlignmentState helper = state.alignments;
            int state2 = helper.mode;
            AlignmentCache cache = state.cache;
            if (state2 == 1) {
                cache.dirty = true;
                if (cache.hasValue) {
                    helper.isRequired = true;
                    helper.isUpdated = true;
                }
            } else {
                cache.pending = true;
            }
            state.getOwner().inAlignment = true;
            state.calculate();
            state.getOwner().inAlignment = false;

            Integer value = (Integer) cache.values.get(alignmentLine);
            result = value != null ? value.intValue() : Integer.MIN_VALUE;
        }
        return result;
    }
}
