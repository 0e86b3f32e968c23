// Stand-in for AndroidX SearchView (AAR-only library): a row of a search icon (B), the query
// EditText (u), a submit button (z) and a clear button (A). The text watcher is app.shop.TextInputWatcher
// kind 2, which reports each change to the listener P; the keyboard's search key and z submit.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shop.TextInputWatcher;

import search.QueryListener;

public class SearchView extends LinearLayout implements View.OnClickListener, TextView.OnEditorActionListener {
    public final ImageView B;
    public final EditText u;
    public final ImageButton z;
    public final ImageButton A;
    public QueryListener P;
    // the text now and the text last reported to P
    public CharSequence g0;
    public CharSequence f0;
    // the search icon is shown in the empty box; U: iconified (the box hidden)
    public boolean e0 = true;
    public boolean U;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.B = new ImageView(context);
        this.B.setImageResource(android.R.drawable.ic_menu_search);
        addView(this.B);
        this.u = new EditText(context);
        this.u.setSingleLine(true);
        this.u.setHint("Search");
        this.u.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.u.setOnEditorActionListener(this);
        this.u.addTextChangedListener(new TextInputWatcher(this, 2));
        addView(this.u, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.z = new ImageButton(context);
        this.z.setImageResource(android.R.drawable.ic_menu_send);
        this.z.setOnClickListener(this);
        addView(this.z);
        this.A = new ImageButton(context);
        this.A.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        this.A.setOnClickListener(this);
        addView(this.A);
        v(false);
        r();
        u();
    }

    public void setOnQueryTextListener(QueryListener listener) {
        this.P = listener;
    }

    /** Shows the submit button while there is text. */
    public final void v(boolean hasText) {
        this.z.setVisibility(hasText ? VISIBLE : GONE);
    }

    /** Shows the clear button while there is text. */
    public final void r() {
        this.A.setVisibility(TextUtils.isEmpty(this.u.getText()) ? GONE : VISIBLE);
    }

    /** Shows the query box unless iconified. */
    public final void u() {
        this.u.setVisibility(this.U ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == this.A) {
            this.u.setText("");
        } else if (this.P != null) {
            this.P.applyQuery(this.u.getText().toString());
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        onClick(this.z);
        return true;
    }
}
