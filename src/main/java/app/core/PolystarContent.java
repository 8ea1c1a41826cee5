/*
 * Builds and caches the outline of an animated star or polygon. The constructor turns each shape
 * property into an animation, hands it to the layer, and listens to it, so any change reaches
 * invalidate, which drops the cached path and asks the drawable to redraw. getPath rebuilds the
 * outline only when the cache is stale, then applies the trim segments collected by setContents.
 * addValueCallback routes an external value callback to the matching animation.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements PathProvider, PathListener, ManagedCache {
    public final FloatAnimatedValue innerRadius;
    public final FloatAnimatedValue innerRoundness;
    public final AnimatedDrawable lottieDrawable;
    public final String name;
    public final FloatAnimatedValue outerRadius;
    public final FloatAnimatedValue outerRoundness;
    public final AnimatedValue position;
    public final FloatAnimatedValue points;
    public final FloatAnimatedValue rotation;
    public final PolystarType starType;
    public final boolean hidden;
    public final Path path = new Path();
    /**
     * Collects trim segments from setContents; buildTrackPath applies them to each rebuilt path.
     */
    public final CompositeAdapter trimPathApplier = new CompositeAdapter(1);

    public PolystarContent(AnimatedDrawable lottieDrawable, AnimationLayer baseLayer, StarShapeModel polystarShape) {
        this.lottieDrawable = lottieDrawable;
        this.name = polystarShape.name;
        this.starType = polystarShape.starType;
        this.hidden = polystarShape.hidden;
        AnimatedValue createAnimation = polystarShape.points.createAnimation();
        this.points = (FloatAnimatedValue) createAnimation;
        AnimatedValue createAnimation2 = polystarShape.position.createAnimation();
        this.position = createAnimation2;
        AnimatedValue createAnimation3 = polystarShape.rotation.createAnimation();
        this.rotation = (FloatAnimatedValue) createAnimation3;
        AnimatedValue createAnimation4 = polystarShape.outerRadius.createAnimation();
        this.outerRadius = (FloatAnimatedValue) createAnimation4;
        AnimatedValue createAnimation5 = polystarShape.outerRoundness.createAnimation();
        this.outerRoundness = (FloatAnimatedValue) createAnimation5;
        // Inner radius and roundness exist only for stars; otherwise they stay null, and
        // addValueCallback checks that before routing inner properties.
        if (this.starType == PolystarType.STAR) {
            this.innerRadius = (FloatAnimatedValue) polystarShape.innerRadius.createAnimation();
            this.innerRoundness = (FloatAnimatedValue) polystarShape.innerRoundness.createAnimation();
        } else {
            this.innerRadius = null;
            this.innerRoundness = null;
        }
        baseLayer.addAnimation(createAnimation);
        baseLayer.addAnimation(createAnimation2);
        baseLayer.addAnimation(createAnimation3);
        baseLayer.addAnimation(createAnimation4);
        baseLayer.addAnimation(createAnimation5);
        if (this.starType == PolystarType.STAR) {
            baseLayer.addAnimation(this.innerRadius);
            baseLayer.addAnimation(this.innerRoundness);
        }
        // This object listens to every animation created above, so a change in any of them calls
        // invalidate.
        createAnimation.addUpdateListener(this);
        createAnimation2.addUpdateListener(this);
        createAnimation3.addUpdateListener(this);
        createAnimation4.addUpdateListener(this);
        createAnimation5.addUpdateListener(this);
        if (this.starType == PolystarType.STAR) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundness.addUpdateListener(this);
        }
    }

    @Override // app.core.PathListener
    public final void invalidate() {
        // Clearing the flag forces the next getPath to rebuild instead of returning the stale
        // outline.
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    /**
     * Cache flag for path: set true after each build, including the hidden case, and set false by
     * invalidate.
     */
    public boolean pathValid;

    @Override // app.core.PathProvider
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contentsBefore is scanned, and only trim segments of type 1 are kept; listening to
        // them makes a trim change invalidate this path too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentItem content = (ContentItem) contentsBefore.get(i);
            if (content instanceof TrimSegment) {
                TrimSegment trimPath = (TrimSegment) content;
                if (trimPath.type == 1) {
                    ((List) this.trimPathApplier.target).add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override // app.core.PathProvider
    public final String getName() {
        return this.name;
    }

    @Override // app.core.ManagedCache
    public final void resolveKeyPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override // app.core.ManagedCache
    public final void addValueCallback(PropertyCallback callback, Object property) {
        // Properties are matched by identity and the first match wins; an unknown property, or an
        // inner property on a shape without inner values, is ignored.
        if (property == LottieProperties.POLYSTAR_POINTS) {
            this.points.setValueCallback(callback);
            return;
        }
        if (property == LottieProperties.POLYSTAR_ROTATION) {
            this.rotation.setValueCallback(callback);
            return;
        }
        if (property == LottieProperties.POLYSTAR_POSITION) {
            this.position.setValueCallback(callback);
            return;
        }
        if (property == LottieProperties.POLYSTAR_INNER_RADIUS && this.innerRadius != null) {
            this.innerRadius.setValueCallback(callback);
            return;
        }
        if (property == LottieProperties.POLYSTAR_OUTER_RADIUS) {
            this.outerRadius.setValueCallback(callback);
            return;
        }
        if (property == LottieProperties.POLYSTAR_INNER_ROUNDEDNESS && this.innerRoundness != null) {
            this.innerRoundness.setValueCallback(callback);
        } else if (property == LottieProperties.POLYSTAR_OUTER_ROUNDEDNESS) {
            this.outerRoundness.setValueCallback(callback);
        }
    }

    @Override // app.core.PathProvider
    public final Path getPath() {
        Path path = this.path;
        // While valid, the same Path object is returned without recomputing.
        if (this.pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path that is still marked valid, so it is not rebuilt
        // until invalidated; trimming is skipped.
        if (hidden) {
            this.pathValid = true;
            return path;
        }
        int ordinal = this.starType.ordinal();
        // This branch reads innerRadius with no null check, and the constructor sets innerRadius
        // only for STAR.
        if (ordinal == 0) {
            // Star: segments alternate between the outer and inner radius.
            float numPoints = points.getValue();
            // Rotation is in degrees; subtracting 90 puts the first point straight up for rotation
            // 0, since canvas y grows downward. Rotation 30 gives a start of -60 degrees.
            double currentAngle = Math.toRadians((rotation == null ? 0.0 : rotation.getValue().floatValue()) - 90.0);
            double pointCount = numPoints;
            // One point spans a full outer-inner pair of segments: 5 points give 72 degrees per
            // point and 36 per half.
            float anglePerPoint = (float) (6.283185307179586 / pointCount);
            float halfAnglePerPoint = anglePerPoint / 2.0F;
            // Fractional part of the point count: 5.5 gives 0.5, 5.0 gives 0.
            float partialPointAmount = numPoints - (int) numPoints;
            if (partialPointAmount != 0.0F) {
                // The start is pushed forward by the missing share of a half step. For 5.5 points
                // the half step is about 0.571 rad, so the shift is about 0.286 rad.
                currentAngle += (double) ((1.0F - partialPointAmount) * halfAnglePerPoint);
            }
            float outerRadiusValue = outerRadius.getValue();
            float innerRadiusValue = innerRadius.getValue();
            float innerRoundnessValue;
            if (innerRoundness != null) {
                // Roundness is a percentage: 50 becomes 0.5.
                innerRoundnessValue = innerRoundness.getValue() / 100.0F;
            } else {
                innerRoundnessValue = 0.0F;
            }
            float outerRoundnessValue;
            if (outerRoundness != null) {
                outerRoundnessValue = outerRoundness.getValue() / 100.0F;
            } else {
                outerRoundnessValue = 0.0F;
            }
            float x;
            double angle;
            float partialPointRadius;
            float y;
            if (partialPointAmount != 0.0F) {
                // With a partial point, the outline starts at a radius blended between outer and
                // inner by the fraction, and the first step covers only that fraction of a half
                // step.
                partialPointRadius = MathHelper.blend(outerRadiusValue, innerRadiusValue, partialPointAmount, innerRadiusValue);
                double radius = partialPointRadius;
                x = (float) (Math.cos(currentAngle) * radius);
                y = (float) (radius * Math.sin(currentAngle));
                path.moveTo(x, y);
                angle = currentAngle + anglePerPoint * partialPointAmount / 2.0F;
            } else {
                // With a whole count, the outline starts on the outer radius, and a half step
                // leads to the first inner corner.
                double radius = outerRadiusValue;
                x = (float) (Math.cos(currentAngle) * radius);
                y = (float) (radius * Math.sin(currentAngle));
                path.moveTo(x, y);
                angle = currentAngle + halfAnglePerPoint;
                // A zero partialPointRadius also marks that no partial point exists, which the
                // loop checks below.
                partialPointRadius = 0.0F;
            }
            // Two segments per point, rounded up: 5 points give 10 segments, 5.5 give 12.
            double numSegments = Math.ceil(pointCount) * 2.0;
            int i = 0;
            // Starts at 0 because the start point sits on an outer or partial radius, so the first
            // segment ends on the inner radius; it is toggled after every segment.
            int longSegment = 0;
            while (true) {
                double segment = i;
                if (!(segment < numSegments)) {
                    break;
                }
                float radius = longSegment != 0 ? outerRadiusValue : innerRadiusValue;
                float dTheta;
                // The step after the second-to-last segment shrinks to the fractional half step,
                // and the last segment ends at the partial radius. This brings the outline back to
                // the partial start point.
                if (partialPointRadius != 0.0F && segment == numSegments - 2.0) {
                    dTheta = anglePerPoint * partialPointAmount / 2.0F;
                } else {
                    dTheta = halfAnglePerPoint;
                }
                if (partialPointRadius != 0.0F && segment == numSegments - 1.0) {
                    radius = partialPointRadius;
                }
                double segmentRadius = radius;
                float nextX = (float) (Math.cos(angle) * segmentRadius);
                float nextY = (float) (segmentRadius * Math.sin(angle));
                // With no roundness at all, segments are straight lines.
                if (innerRoundnessValue == 0.0F && outerRoundnessValue == 0.0F) {
                    path.lineTo(nextX, nextY);
                } else {
                    // atan2 minus pi/2 gives the direction perpendicular to the radius at each
                    // endpoint, which is used as the curve's tangent.
                    double previousAngle = (float) (Math.atan2(y, x) - 1.5707963267948966);
                    float previousCos = (float) Math.cos(previousAngle);
                    float previousSin = (float) Math.sin(previousAngle);
                    double nextAngle = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966);
                    float nextCos = (float) Math.cos(nextAngle);
                    float nextSin = (float) Math.sin(nextAngle);
                    // Control point lengths scale with radius and roundness.
                    float previousLength = (longSegment != 0 ? innerRadiusValue : outerRadiusValue) * (longSegment != 0 ? innerRoundnessValue : outerRoundnessValue) * 0.47829F;
                    float cp1x = previousCos * previousLength;
                    float cp1y = previousLength * previousSin;
                    float nextLength = (longSegment != 0 ? outerRadiusValue : innerRadiusValue) * (longSegment != 0 ? outerRoundnessValue : innerRoundnessValue) * 0.47829F;
                    float cp2x = nextCos * nextLength;
                    float cp2y = nextLength * nextSin;
                    // With a partial point, the handles touching it (the first segment's start and
                    // the last segment's end) are scaled by the fraction, so its rounding shrinks
                    // with it.
                    if (partialPointAmount != 0.0F) {
                        if (i == 0) {
                            cp1x *= partialPointAmount;
                            cp1y *= partialPointAmount;
                        } else if (segment == numSegments - 1.0) {
                            cp2x *= partialPointAmount;
                            cp2y *= partialPointAmount;
                        }
                    }
                    // The first handle leaves the start point against its tangent; the second
                    // approaches the end point along its own.
                    path.cubicTo(x - cp1x, y - cp1y, nextX + cp2x, nextY + cp2y, nextX, nextY);
                }
                angle += (double) dTheta;
                longSegment ^= 1;
                i++;
                x = nextX;
                y = nextY;
            }
            // The outline is built around the origin, then moved to the animated position.
            PointF positionValue = (PointF) position.getValue();
            path.offset(positionValue.x, positionValue.y);
            path.close();
        } else if (ordinal == 1) {
            // Polygon: all corners on the outer radius.
            int numPoints = (int) Math.floor(points.getValue().floatValue());
            double currentAngle = Math.toRadians((rotation == null ? 0.0 : rotation.getValue().floatValue()) - 90.0);
            double pointCount = numPoints;
            float roundedness = outerRoundness.getValue() / 100.0F;
            float radius = outerRadius.getValue();
            double radiusValue = radius;
            float x = (float) (Math.cos(currentAngle) * radiusValue);
            float y = (float) (Math.sin(currentAngle) * radiusValue);
            path.moveTo(x, y);
            double anglePerPoint = (float) (6.283185307179586 / pointCount);
            double angle = currentAngle + anglePerPoint;
            double ceil = Math.ceil(pointCount);
            for (int i = 0; i < ceil; i++) {
                float nextX = (float) (Math.cos(angle) * radiusValue);
                float nextY = (float) (Math.sin(angle) * radiusValue);
                if (roundedness != 0.0F) {
                    double previousAngle = (float) (Math.atan2(y, x) - 1.5707963267948966);
                    float previousCos = (float) Math.cos(previousAngle);
                    float previousSin = (float) Math.sin(previousAngle);
                    double nextAngle = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966);
                    float nextCos = (float) Math.cos(nextAngle);
                    float nextSin = (float) Math.sin(nextAngle);
                    // Both handles of a polygon side share one length: radius 100 at roundness 0.5
                    // gives 12.5.
                    float controlLength = radius * roundedness * 0.25F;
                    path.cubicTo(x - previousCos * controlLength, y - previousSin * controlLength, nextCos * controlLength + nextX, controlLength * nextSin + nextY, nextX, nextY);
                } else {
                    path.lineTo(nextX, nextY);
                }
                y = nextY;
                angle += anglePerPoint;
                x = nextX;
            }
            PointF positionValue = (PointF) position.getValue();
            path.offset(positionValue.x, positionValue.y);
            path.close();
        }
        path.close();
        // Trimming is applied to the finished closed outline, and only then is the cache marked
        // valid.
        trimPathApplier.buildTrackPath(path);
        this.pathValid = true;
        return path;
    }
}
