/*
 * Fragment that shows the list passed in its arguments under "results" as a vertical RecyclerView,
 * backed by CategoryProductAdapter in mode 1.
 */
package app.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sbbrand.R;

import java.util.ArrayList;
import java.util.List;

public class ResultsFragment extends Fragment {
    public List results;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_results, container, false);
        this.recyclerView = inflate.findViewById(R.id.recyclerView);
        Bundle k = getArguments();
        if (k != null) {
            // The argument must be a Serializable List; without arguments, results stays null.
            this.results = (List) k.getSerializable("results");
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null list is replaced by an empty one, so the adapter always receives a list.
        this.recyclerView.setAdapter(new CategoryProductAdapter(getContext(), this.results == null ? new ArrayList() : this.results, 1));
        return inflate;
    }
}
