/*
 * One click listener serves two buttons, chosen by kind. The target is cast to the type that kind
 * expects, so the kind and target passed to the constructor must match: an AllCategoryActivity for
 * kind 3, a HomeFragment otherwise.
 */
package navigation;

import android.content.Intent;
import android.view.View;

import app.shop.HomeFragment;

import com.belrelia.sbbrand.AllCategoryActivity;

/**
 * Kind 3 closes AllCategoryActivity (toolbar back); kind 7 is HomeFragment's "more" button, which
 * opens AllCategoryActivity with the loaded categories.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                ((AllCategoryActivity) this.target).finish();
                return;
            // Every kind other than 3 lands here, not only 7.
            default:
                HomeFragment fragment = (HomeFragment) this.target;
                Intent intent = new Intent(fragment.getContext(), AllCategoryActivity.class);
                // The fragment's categories field travels as the category_list extra, and the
                // fragment's context starts the new screen.
                intent.putParcelableArrayListExtra("category_list", fragment.categories);
                fragment.getContext().startActivity(intent);
                return;
        }
    }
}
