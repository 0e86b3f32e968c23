/*
 * Routes a click on an AddCategoryActivity view by kind. Kind 0 opens the activity's category
 * dialog with no argument. Any other kind launches the system image picker over external media
 * images.
 */
package app.shop;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.belrelia.sbbrand.AddCategoryActivity;

public final class AddCategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final AddCategoryActivity activity;

    public AddCategoryClickListener(AddCategoryActivity addCategoryActivity, int n) {
        this.kind = n;
        this.activity = addCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.showCategoryDialog(null);
                break;
            default:
                // গ্যালারি থেকে ছবি বাছাই করা
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image comes back to the activity's onActivityResult under request
                // code 1001, so the activity must check for that same code.
                this.activity.startActivityForResult(intent, 1001);
        }
    }



}
