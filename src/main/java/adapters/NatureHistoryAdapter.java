/*
 * Gives RecyclerViewAdapter the adapter_nature_history layout through the overridden layout(), for
 * a list of NatureHistoryModel items; everything else is inherited from the base.
 */
package adapters;

import android.content.Context;

import com.torreza.app.R;
import com.torreza.app.model.NatureHistoryModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * The saved pieces of writing.
 */
public class NatureHistoryAdapter extends RecyclerViewAdapter<NatureHistoryModel> {
    public NatureHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.adapter_nature_history;
    }
}
