/*
 * Graphics layer block that enlarges content by 15 percent on both axes when it was built for one
 * particular drawable resource. For every other id it leaves the layer's scale unchanged.
 */
package app.compose.screens;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.privolia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleOnMatchLayer implements Function1 {
    public final int drawableId;

    public ScaleOnMatchLayer(int drawableId) {
        this.drawableId = drawableId;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        GraphicsLayerScope scope = (GraphicsLayerScope) scopeArg;
        scope.getClass();

        if (drawableId == R.drawable.ic_whatsapp) {
            scope.setScaleX(1.15F);
            scope.setScaleY(1.15F);
        }

        return Unit.INSTANCE;
    }
}
