// Stands in for Lottie's PolystarShape model.
package app.core;

public class StarShapeModel {
    public String name;
    public PolystarType starType;
    public boolean hidden;
    public FloatKeyframeHolder points;
    public PointKeyframeHolder position;
    public FloatKeyframeHolder rotation;
    public FloatKeyframeHolder innerRadius;
    public FloatKeyframeHolder outerRadius;
    public FloatKeyframeHolder innerRoundness;
    public FloatKeyframeHolder outerRoundness;
}
