// Stand-in for the Crisp chat SDK's over-scroll effect: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.widget;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.util.resources.ThemeColor;

/** Draws the messages list's over-scroll glow in the chat colour. */
public final class OverScrollEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    private final int color;

    public OverScrollEdgeEffectFactory(Context context) {
        color = ThemeColor.getThemeColor().getRegular(context);
    }

    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
        EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(color);
        return edgeEffect;
    }
}
