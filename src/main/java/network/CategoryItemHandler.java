/*
 * Acts as a multi-role adapter: the int kind picks the role an instance plays, and target holds
 * the object that role works on, cast to the expected type at each use. Methods for a role that
 * does not match the target's type throw ClassCastException. The roles cover search filtering for
 * the order and user lists, bottom-navigation and toolbar-menu callbacks, building a ContentInfo,
 * digest keys, byte reading from a stream, item-layout bounds, and emoji-span matching. The
 * constructors either take a ready target or build one, such as an HTTP client with a size-capped
 * disk cache, a 4-byte buffer or a handler executor. The last methods create and fill cache files
 * for network downloads.
 */
package network;

import actionbar.ToolbarBar;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.emoji2.text.o_2;
import androidx.emoji2.text.v_2;

import client.ClientBuilder;
import client.DiskCache;
import client.HttpClient;

import com.bumptech.glide.load.data.e_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belrelia.sbbrand.MainActivity;
import com.belrelia.sbbrand.OrderListActivity;
import com.belrelia.sbbrand.R;
import com.belrelia.sbbrand.UserListActivity;

import compat.ContentInfoHelper;

import content.ContentBuilder;
import content.ContentInfoWrapper;

import data.SourcePair;

import delivery.DeliveryRunnable;
import delivery.HandlerExecutor;
import delivery.NetRequest;
import delivery.NetResponse;

import dialog.DialogCancelListener;

import emoji.TextEmojiHelper;

import font.FontRequestHolder;

import header.ByteReader;
import header.StreamEndException;

import imaging.ImageUtils;

import inputcontent.PlatformInputContent;

import internal.ValueHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

import loader.LoaderEntry;
import loader.LoaderSource;

import menu.MenuCallback;
import menu.MenuModel;

import model.AssetLoader;
import model.AssetStreamFactory;
import model.CacheContext;
import model.FactoryRegistry;
import model.LoaderCache;
import model.LoaderFactory;
import model.UriLoader;

import navigation.ItemSelectedListener;

import options.KeyUpdater;

import provider.InstanceProvider;

import recycler.BoundsCallback;
import recycler.ItemLayoutManager;
import recycler.ItemLayoutParams;

import search.QueryListener;

import app.shop.CartFragment;
import app.shop.HomeFragment;
import app.shop.OrderInfo;
import app.shop.OrdersFragment;
import app.shop.ProfileFragment;

public final class CategoryItemHandler implements MenuCallback, ContentBuilder, InstanceProvider, LoaderFactory, AssetStreamFactory, ByteReader, KeyUpdater, ItemSelectedListener, QueryListener, o_2, BoundsCallback {
    /**
     * Fixed at construction; the Handler, TextView, Uri and ClipData constructors set kinds 2, 21,
     * 12 and 6 themselves, while the others take kind from the caller.
     */
    public final int kind;
    public final Object target;

    public CategoryItemHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    public static String cacheFileName(String str, CacheFileType cacheFileType, boolean z) {
        String str2 = cacheFileType.extension;
        return new StringBuilder("lottie_cache_").append(str.replaceAll("\\W+", "")).append(z ? ".temp".concat(str2) : str2).toString();
    }

    private void handleMenu(MenuModel menuModel) {
    }

    private void handleText(String str) {
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Kind 18 rebuilds the visible orders from filteredOrders and returns true; every other kind
     * forwards the query to the user adapter and returns false.
     */
    @Override
    public boolean handleQuery(String str) {
        switch (this.kind) {
            case 18:
                OrderListActivity orderListActivity = (OrderListActivity) this.target;
                // Clearing first means each call shows only the matches for the current query
                // instead of adding to earlier results.
                orderListActivity.orders.clear();
                // An empty query restores the full filtered list.
                if (str.isEmpty()) {
                    orderListActivity.orders.addAll(orderListActivity.filteredOrders);
                } else {
                    // Both sides are lower-cased, so the match ignores case; "sh" matches a title
                    // "Shoes", and a match in title, subtitle or detail is enough.
                    String lowerCase = str.toLowerCase();
                    ArrayList arrayList = orderListActivity.filteredOrders;
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        OrderInfo orderInfo = (OrderInfo) obj;
                        if (!orderInfo.title.toLowerCase().contains(lowerCase) && !orderInfo.subtitle.toLowerCase().contains(lowerCase) && !orderInfo.detail.toLowerCase().contains(lowerCase)) {
                            continue;
                        }
                        orderListActivity.orders.add(orderInfo);
                    }
                }
                // The adapter is notified once, after the list has been fully rebuilt.
                orderListActivity.orderAdapter.notifyDataSetChanged();
                return true;
            default:
                ((UserListActivity) this.target).userAdapter.filter(str);
                return false;
        }
    }

    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new PlatformContent(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num != null) {
            messageDigest.update(bArr);
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            // The 4-byte buffer is shared by every call, so it is locked and rewound to 0; without
            // the rewind a second putInt would run past its capacity.
            synchronized (byteBuffer) {
                byteBuffer.position(0);
                messageDigest.update(byteBuffer.putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public boolean d(CharSequence charSequence, int i, int i2, v_2 metadata) {
        // Compares the span from i up to i2 with the target string.
        if (TextUtils.equals(charSequence.subSequence(i, i2), (String) this.target)) {
            // Keeps the low two bits and sets the bit of value 4, so c = 9 becomes (9 & 3) | 4 =
            // 5.
            metadata.c = (metadata.c & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public int readBytes(byte[] bArr, int i) throws IOException {
        int i2 = 0;
        int read = 0;
        while (i2 < i) {
            read = ((InputStream) this.target).read(bArr, i2, i - i2);
            if (read == -1) {
                break;
            }
            i2 += read;
        }
        // Throws only when end of stream comes before any byte was read; with i == 0 the loop
        // never runs, so the method returns 0.
        if (i2 == 0 && read == -1) {
            throw new StreamEndException();
        }
        return i2;
    }

    @Override
    public short readUInt8() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new StreamEndException();
    }

    @Override
    public int parentEnd() {
        // Together with parentStart, childStart and childEnd, gives the layout manager's usable
        // vertical range and each child's extent including decoration insets and margins.
        ItemLayoutManager itemLayoutManager = (ItemLayoutManager) this.target;
        return itemLayoutManager.height - itemLayoutManager.bottomPadding();
    }

    /**
     * Java evaluates the two reads left to right, so bytes 0x12 then 0x34 give 0x1234 = 4660; end
     * of stream in either read throws.
     */
    @Override
    public int readUInt16() throws IOException {
        // High byte is read first
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        switch (this.kind) {
            case 5:
                // The listener must be a CategoryItemHandler wrapping MainActivity, or the cast
                // throws. The search item expands the search view when present; each other
                // recognised item sets the title and shows a new fragment.
                // Always returns false.
                ItemSelectedListener listener = ((BottomNavigationView) this.target).j;
                if (listener != null) {
                    MainActivity mainActivity = (MainActivity) ((CategoryItemHandler) listener).target;
                    if (menuItem.getItemId() == R.id.nav_home) {
                        mainActivity.toolbar.setTitle("Demo Store");
                        // Each selection creates a new fragment that replaces whatever is in
                        // fragment_container; commit schedules the transaction instead of running
                        // it at once.
                        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
                    } else if (menuItem.getItemId() == R.id.nav_orders) {
                        mainActivity.toolbar.setTitle("আপনার অর্ডারসমূহ-");
                        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new OrdersFragment()).commit();
                    } else if (menuItem.getItemId() == R.id.nav_cart) {
                        mainActivity.toolbar.setTitle("কার্ড-");
                        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CartFragment()).commit();
                    } else if (menuItem.getItemId() == R.id.nav_search) {
                        mainActivity.toolbar.setTitle("সার্চ করুন-");
                        MenuItem menuItem2 = mainActivity.searchItem;
                        if (menuItem2 != null) {
                            menuItem2.expandActionView();
                            mainActivity.searchView.requestFocus();
                        }
                    } else if (menuItem.getItemId() == R.id.nav_profile) {
                        mainActivity.toolbar.setTitle("প্রোফাইল");
                        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ProfileFragment()).commit();
                    }
                }
                return false;
        }
        // Kinds other than 5 ignore the selection.
        return false;
    }

    @Override
    public int childStart(View view) {
        ItemLayoutParams itemLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Example: top 100, top inset 8 and top margin 4 give 88.
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).insets.top - itemLayoutParams.topMargin;
    }

    @Override
    public Object create() {
        SourcePair sourcePair = (SourcePair) this.target;
        // A new LoaderEntry is created on every call from the pair's two parts.
        return new LoaderEntry((LoaderSource) sourcePair.source, (ValueHolder) sourcePair.holder);
    }

    @Override
    public e_2 buildFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 1);
    }

    @Override
    public void applyQuery(String str) {
        switch (this.kind) {
            case 18:
                return;
            default:
                ((UserListActivity) this.target).userAdapter.filter(str);
                return;
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        switch (this.kind) {
            case 5:
                return;
            default:
                ToolbarBar toolbarBar = (ToolbarBar) this.target;
                Window.Callback callback = toolbarBar.windowCallback;
                // A showing menu is reported as a closed panel; otherwise it is reported as opened
                // only if onPreparePanel accepts it.
                if (toolbarBar.decorToolbar.toolbar.isMenuShowing()) {
                    callback.onPanelClosed(108, menuModel);
                    return;
                } else if (callback.onPreparePanel(0, (View) null, menuModel)) {
                    callback.onMenuOpened(108, menuModel);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    @Override
    public View child(int i) {
        return ((ItemLayoutManager) this.target).childAt(i);
    }

    @Override
    public int parentStart() {
        return ((ItemLayoutManager) this.target).topPadding();
    }

    @Override
    public UriLoader createLoader(FactoryRegistry factoryRegistry) {
        return new AssetLoader((AssetManager) this.target, this, 0);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public long skip(long j) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (j < 0) {
            return 0;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = inputStream.skip(j2);
            if (skip > 0) {
                j2 -= skip;
            } else if (inputStream.read() != -1) {
                j2--;
            } else {
                break;
            }
        }
        // Returns the bytes actually skipped. For skip(10), where skip() gives 6 and then 0, one
        // read succeeds and the next returns -1, the result is 7.
        return j - j2;
    }

    @Override
    public int childEnd(View view) {
        ItemLayoutParams itemLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).insets.bottom + itemLayoutParams.bottomMargin;
    }

    /**
     * Kind 20 builds an HTTP client whose disk cache lives in a subdirectory of the app cache; any
     * other kind holds a FontRequestHolder.
     */
    public CategoryItemHandler(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 20:
                StringBuilder sb = ImageUtils.keyBuilder;
                File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Defaults to 5 × 1024 × 1024 bytes; if StatFs throws IllegalArgumentException,
                // for example when the directory could not be created, this default is kept.
                long j = 5242880;
                try {
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // A fiftieth of the storage, clamped between 5 MB and 50 MB below
                    j = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
                } catch (IllegalArgumentException unused) {
                }
                // Clamps to the range from 5 MiB to 50 MiB (52428800 = 50 × 1024 × 1024). Storage
                // of 1 GiB gives about 20.5 MiB and is kept; 100 MiB gives 2 MiB, raised to 5 MiB;
                // 64 GiB is capped at 50 MiB.
                long max = Math.max(Math.min(j, 52428800), 5242880);
                ClientBuilder clientBuilder = new ClientBuilder();
                clientBuilder.cache = new DiskCache(file, max);
                this.target = new HttpClient(clientBuilder);
                return;
            default:
                this.target = new FontRequestHolder(context, 0);
                return;
        }
    }

    public CategoryItemHandler(int i) {
        this.kind = i;
        switch (i) {
            case 15:
                // Holds exactly one int for update.
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                // Every kind other than 15 gets a LoaderCache.
                this.target = new LoaderCache(500L);
                return;
        }
    }

    public CategoryItemHandler(Handler handler) {
        this.kind = 2;
        // postResponse sends its deliveries through this executor.
        this.target = new HandlerExecutor(handler);
    }

    public CategoryItemHandler(TextView textView) {
        this.kind = 21;
        this.target = new TextEmojiHelper(textView);
    }

    public CategoryItemHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 12;
        // API 25 and above wrap the platform input content; older versions keep the three values
        // in a ValueHolder.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformInputContent(uri, clipDescription, uri2);
        } else {
            this.target = new ValueHolder(uri, clipDescription, uri2, 6);
        }
    }

    public CategoryItemHandler(ClipData clipData, int i) {
        this.kind = 6;
        // Kind 6: the builder here is what build, setLinkUri, setFlags and setExtras work on.
        this.target = ContentInfoHelper.newBuilder(clipData, i);
    }

    public File networkCacheDir() {
        CacheContext cacheContext = (CacheContext) this.target;
        // getClass() throws NullPointerException when the cache context is null, before any file
        // work is done.
        cacheContext.getClass();
        File file = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted so that the directory can be created;
        // the results of mkdirs and delete are not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public void postResponse(NetRequest netRequest, NetResponse netResponse, DialogCancelListener dialogCancelListener) {
        // The delivered flag is set under the request's own lock so that code reading it under the
        // same lock sees it before the runnable is posted.
        synchronized (netRequest.lock) {
            netRequest.delivered = true;
        }
        netRequest.addMarker("post-response");
        ((HandlerExecutor) this.target).execute(new DeliveryRunnable(netRequest, netResponse, dialogCancelListener));
    }

    public File writeCacheFile(String str, InputStream inputStream, CacheFileType cacheFileType) throws IOException {
        // Data goes to the temporary ".temp" name, and that file is what is returned.
        String str2 = cacheFileName(str, cacheFileType, true);
        File file = new File(networkCacheDir(), str2);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Throwable th) {
                // The output stream is closed on both the normal and the failure path, and the
                // failure is then rethrown.
                fileOutputStream.close();
                throw th;
            }
        } finally {
            // The input stream is closed whether or not the copy succeeds, including when the
            // FileOutputStream cannot be opened.
            inputStream.close();
        }
        return file;
    }
}
