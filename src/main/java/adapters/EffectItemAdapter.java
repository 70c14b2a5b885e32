/*
 * Gives RecyclerViewAdapter the adapter_effect_item layout through the overridden layout(), for a
 * list of EffectItemModel items; everything else is inherited.
 */
package adapters;

import android.content.Context;

import com.torreza.app.R;
import com.torreza.app.model.EffectItemModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * One example of an effect.
 */
public class EffectItemAdapter extends RecyclerViewAdapter<EffectItemModel> {
    public EffectItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.adapter_effect_item;
    }
}
