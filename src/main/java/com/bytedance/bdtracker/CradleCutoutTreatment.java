/*
 * Material shape edge treatment that draws a straight edge with a rounded cradle cut into it,
 * sized from fabCornerRadius, fabMargin and edgeLength and centred at y plus horizontalOffset.
 * getEdgePath reads every field each time it runs, so a setter takes effect the next time the
 * shape path is built. The interpolation argument fades the cutout in. At 0 the cradle depth
 * equals the cutout radius, so the edge stays flat. At 1 the depth is cradleVerticalOffset and the
 * full fabMargin rounding applies.
 */
package com.bytedance.bdtracker;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class CradleCutoutTreatment extends EdgeTreatment implements Cloneable {
    public float fabCornerRadius;
    public float fabMargin;
    public float horizontalOffset;
    public float cradleVerticalOffset;
    public float edgeLength;

    public CradleCutoutTreatment(float fabCornerRadius, float fabMargin, float cradleVerticalOffset) {
        this.fabCornerRadius = fabCornerRadius;
        this.fabMargin = fabMargin;
        this.cradleVerticalOffset = cradleVerticalOffset;
        // Zero is accepted here. Only a negative offset throws, and it throws after the fields
        // above are already assigned.
        if (cradleVerticalOffset < 0.0F)
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        this.horizontalOffset = 0.0F;
    }

    @Override
    public void getEdgePath(float x, float y, float interpolation, @NonNull ShapePath shapePath) {
        // An edgeLength of 0 means there is nothing to cradle, so the whole edge is one straight
        // line to x.
        if (this.edgeLength == 0.0F) {
            shapePath.lineTo(x, 0.0F);
            return;
        }

        // Radius of the cradle circle. For example, fabCornerRadius 10 and edgeLength 20 give (20
        // + 20) / 2 = 20.
        float cutoutSize = (this.fabCornerRadius * 2.0F + this.edgeLength) / 2.0F;
        float verticalOffset = this.fabMargin * interpolation;
        float centerX = y + this.horizontalOffset;
        // Blends from cutoutSize at interpolation 0 to cradleVerticalOffset at 1. For example,
        // cutoutSize 20, cradleVerticalOffset 0 and interpolation 0.5 give 10.
        float currentCradleVerticalOffset = (1.0F - interpolation) * cutoutSize + interpolation * this.cradleVerticalOffset;
        // The cradle circle is centred at a depth of currentCradleVerticalOffset above the edge.
        // When that depth reaches the radius, the circle no longer crosses the edge and there is
        // nothing to cut. Passing this check keeps distanceY below distanceX, so the square root
        // below never gets a negative argument.
        if (currentCradleVerticalOffset / cutoutSize >= 1.0F) {
            shapePath.lineTo(x, 0.0F);
            return;
        }

        float distanceX = cutoutSize + verticalOffset;
        float distanceY = currentCradleVerticalOffset + verticalOffset;

        // Pythagoras gives half the width where the margin-widened circle meets the edge. With
        // cutoutSize 20, verticalOffset 5 and offset 0, distanceX is 25 and distanceY is 5, so
        // sqrt(625 - 25) ≈ 24.49.
        float cutoutBoundHorizontalOffset = (float) Math.sqrt(distanceX * distanceX - distanceY * distanceY);

        float left = centerX - cutoutBoundHorizontalOffset;
        float right = centerX + cutoutBoundHorizontalOffset;

        // With the numbers above, atan(24.49 / 5) ≈ 78.5°, which leaves roundedCornerAngle ≈
        // 11.5°.
        float cutoutAngle = (float) Math.toDegrees(Math.atan(cutoutBoundHorizontalOffset / distanceY));
        float roundedCornerAngle = 90.0F - cutoutAngle;

        // The path runs as a straight line to the left bound, then a small arc of radius
        // verticalOffset rounding into the cradle, then the cradle arc, then the mirrored small
        // arc, and finally a line to x.
        shapePath.lineTo(left, 0.0F);
        shapePath.addArc(left - verticalOffset, 0.0F, left + verticalOffset, verticalOffset * 2.0F, 270.0F, cutoutAngle);
        // The sweep 2·roundedCornerAngle − 180 is negative; for the example above the arc starts
        // at 168.5° and sweeps −157°.
        shapePath.addArc(centerX - cutoutSize, -cutoutSize - currentCradleVerticalOffset, centerX + cutoutSize, cutoutSize - currentCradleVerticalOffset, 180.0F - roundedCornerAngle, roundedCornerAngle * 2.0F - 180.0F);
        shapePath.addArc(right - verticalOffset, 0.0F, right + verticalOffset, verticalOffset * 2.0F, 270.0F - cutoutAngle, cutoutAngle);
        shapePath.lineTo(x, 0.0F);
    }

    public float getFabCornerRadius() {
        return this.fabCornerRadius;
    }

    public void setFabCornerRadius(float fabCornerRadius) {
        this.fabCornerRadius = fabCornerRadius;
    }

    public float getFabMargin() {
        return this.fabMargin;
    }

    public void setFabMargin(float fabMargin) {
        this.fabMargin = fabMargin;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getEdgeLength() {
        return this.edgeLength;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setEdgeLength(float edgeLength) {
        this.edgeLength = edgeLength;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getHorizontalOffset() {
        return this.horizontalOffset;
    }

    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public float getCradleVerticalOffset() {
        return this.cradleVerticalOffset;
    }

    public void setCradleVerticalOffset(float cradleVerticalOffset) {
        this.cradleVerticalOffset = cradleVerticalOffset;
    }
}
