package app.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sbbrand.R;

import java.util.ArrayList;
import java.util.List;

public class ResultsFragment extends s_2 {
    public List results;
    public RecyclerView recyclerView;

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_results, container, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        Bundle k = this.k;
        if (k != null) {
            this.results = (List) k.getSerializable("results");
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.recyclerView.setAdapter(new CategoryProductAdapter(i(), this.results == null ? new ArrayList() : this.results, 1));
        return inflate;
    }
}
