/*
 * Checks library-side view, accessibility, image and network helpers one unit at a time under
 * Robolectric, then how the home load leaves the local shop database. Callbacks and test objects
 * append to the shared seen list, so tests can assert both what happened and in which order. JUnit
 * builds a fresh instance for each test, so seen starts empty every time. connection wraps an
 * HttpErrorReader around an in-memory HttpURLConnection whose response code and error stream
 * depend on the code passed in.
 */
package app;

import static org.junit.Assert.*;

import accessibility.NodeInfo;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.graphics.drawable.ShapeDrawable;
import android.view.*;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.emoji2.text.v_2;
import androidx.recyclerview.widget.RecyclerView;
import app.chip.*;
import app.fab.ExpandOnPreDrawListener;
import app.imagedecode.*;
import app.shop.ShopDatabase;
import com.belrelia.sbbrand.*;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;
import internal.*;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;
import network.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import recycler.*;
import shape.*;

/** Rules stated in the comments of library-side parts that no shop job drives directly. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest extends ShopTestSupport {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();
    /**
     * Records each call as text, which the font callback test counts.
     */
    private final TextListener listener = () -> seen.add("text");

    /**
     * A negative code makes getResponseCode throw, as an unreachable host would. 304 returns no
     * error stream, and every other code returns the same two-line body split by CRLF.
     */
    private HttpErrorReader connection(int code) throws IOException {
        return new HttpErrorReader(new HttpURLConnection(new URL("https://api.example/x.php")) {
            public int getResponseCode() throws IOException {
                if (code < 0) throw new IOException("no route");
                return code;
            }
            // a redirect has no error stream
            public InputStream getErrorStream() { return code == 304 ? null : new ByteArrayInputStream("bad\r\nkey".getBytes()); }
            // disconnect leaves a mark in seen so that close can be checked.
            public void disconnect() { seen.add("closed"); }
            public boolean usingProxy() { return false; }
            public void connect() { }
        });
    }

    @Test
    public void httpErrorReaderGivesNullFor2xxElseUrlCodeAndBody() throws IOException {
        // A 2xx code gives null. For 404 the text is the URL and code, then the body with each
        // line ending in a newline, which is why bad\r\nkey comes back as bad\nkey\n.
        assertNull(connection(204).readErrorMessage());
        assertEquals("Unable to fetch https://api.example/x.php. Failed with 404\nbad\nkey\n", connection(404).readErrorMessage());
        // With no error stream only the header line remains. A thrown IOException gives its own
        // message.
        assertEquals("Unable to fetch https://api.example/x.php. Failed with 304\n", connection(304).readErrorMessage());
        assertEquals("no route", connection(-1).readErrorMessage());
        // Only this reader is closed, so seen holds exactly one closed entry even though four
        // other readers were built.
        connection(500).close();
        assertEquals(List.of("closed"), seen);
    }

    @Test
    public void emojiMetadataKeepsLowBitsAndSetsBit2OnlyOnMatch() {
        CategoryItemHandler match = new CategoryItemHandler(0, "x");
        v_2 meta = new v_2();
        meta.c = 13;
        // The span 1..2 of axb is x, the handler's text. Here d returns false and turns 13 into 5,
        // and below turns 2 into 6. Both results fit keeping the low two bits and adding bit 2
        // (value 4).
        assertFalse(match.d("axb", 1, 2, meta));
        assertEquals(5, meta.c);
        meta.c = 2;
        match.d("axb", 1, 2, meta);
        assertEquals(6, meta.c);
        // The span 0..1 is a, which does not match: d returns true and leaves 6 as it was, so bit
        // 2 is not cleared.
        assertTrue(match.d("axb", 0, 1, meta));
        assertEquals(6, meta.c);
    }

    @Test
    public void rowBoundsCountPaddingInsetsAndMargins() {
        RecyclerView list = new RecyclerView(ctx);
        ItemLayoutManager manager = new ItemLayoutManager(1, 1);
        list.setLayoutManager(manager);
        list.setPadding(0, 10, 0, 16);
        manager.height = 800;
        CategoryItemHandler bounds = new CategoryItemHandler(0, manager);
        // parentEnd is the layout manager height minus the bottom padding: 800 - 16 = 784. The top
        // padding of 10 does not enter it.
        assertEquals(784, bounds.parentEnd());
        ItemLayoutParams params = new ItemLayoutParams(ctx, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "1px").addAttribute(android.R.attr.layout_height, "1px").build());
        params.insets.set(0, 8, 0, 8);
        params.topMargin = params.bottomMargin = 4;
        View row = new View(ctx);
        row.setLayoutParams(params);
        row.layout(0, 100, 10, 200);
        // childStart subtracts the top inset and top margin from the view's top: 100 - 8 - 4 = 88.
        // childEnd adds the bottom ones to its bottom: 200 + 8 + 4 = 212.
        assertEquals(88, bounds.childStart(row));
        assertEquals(212, bounds.childEnd(row));
    }

    @Test
    public void chipOutlineFollowsSurfaceBoundsOrPath() {
        Chip chip = new Chip(ctx);
        Outline outline = new Outline();
        outline.setAlpha(1f);
        new ChipOutlineProvider(0, chip).getOutline(chip, outline);
        // A chip with no surface set makes kind 0 drop the outline alpha from 1 to 0.
        assertEquals(0f, outline.getAlpha(), 0f);
        UserListHolder holder = new UserListHolder();
        holder.bounds.set(10.7f, 2f, 50.9f, 30f);
        holder.radius = 4f;
        outline.setRect(0, 0, 5, 5);
        // Kind 1 with a holder whose model is still null leaves the earlier 0,0,5,5 rect
        // untouched.
        new ChipOutlineProvider(1, holder).getOutline(chip, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(0, 0, 5, 5), rect);
        holder.model = holder;
        new ChipOutlineProvider(1, holder).getOutline(chip, outline);
        outline.getRect(rect);
        // Once the model is set, the float bounds 10.7..50.9 come back as the int rect 10,2,50,30,
        // with the fractions dropped, together with the holder's radius of 4.
        assertEquals(new Rect(10, 2, 50, 30), rect);
        assertEquals(4f, outline.getRadius(), 0f);
        new ChipOutlineProvider(2, new PathShape()).getOutline(chip, outline);
        assertTrue(outline.getRect(rect)); // an empty path leaves it unset
    }

    @Test
    public void chipCloseIconIsAVirtualViewOnlyWhenShownAndClickable() {
        Chip chip = new Chip(ctx);
        chip.setText("Tea");
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip, chip);
        chip.j = new ChipSurface();
        chip.j.closeIconVisible = true;
        ArrayList ids = new ArrayList();
        // With no click listener on the chip, only id 0 is added. With a listener, the close icon
        // adds id 1 as well, so the list collects 0, then 0 and 1.
        helper.addVisibleViews(ids);
        chip.m = v -> { };
        helper.addVisibleViews(ids);
        assertEquals("no listener, then listener", List.of(0, 0, 1), ids);
        chip.j.closeIconBounds.set(30, 0, 40, 10);
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // Virtual id 1 takes its bounds from the close icon rect and builds its description from
        // the chip text, with a click action.
        helper.fillNodeInfo(1, new NodeInfo(node));
        Rect rect = new Rect();
        node.getBoundsInParent(rect);
        assertEquals(new Rect(30, 0, 40, 10), rect);
        assertEquals("Remove Tea", node.getContentDescription().toString());
        assertTrue(node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertTrue(node.isEnabled());
        chip.setEnabled(false);
        chip.closeIconContentDescription = "Close";
        // A set close-icon description replaces the built one, and the node's enabled state
        // follows the chip's.
        helper.fillNodeInfo(1, new NodeInfo(node));
        assertEquals("Close", node.getContentDescription().toString());
        assertFalse(node.isEnabled());
    }

    @Test
    public void fontCallbackMarksTextDirtyAndResetsChipText() {
        Order order = new Order(listener), orphan = new Order(null);
        ChipFontCallback callback = new ChipFontCallback(1, order);
        // With the flag true, U leaves textDirty false and calls nothing. With false, and on
        // T(-3), the listener fires once each.
        callback.U(Typeface.DEFAULT, true);
        assertFalse(order.textDirty);
        callback.U(Typeface.DEFAULT, false);
        callback.T(-3);
        assertEquals(List.of("text", "text"), seen);
        // Without a listener, T still marks the text dirty and does not fail.
        new ChipFontCallback(1, orphan).T(-3);
        assertTrue(order.textDirty && orphan.textDirty);
        Chip chip = new Chip(ctx);
        chip.setText("Tea");
        chip.j = new ChipSurface();
        chip.j.text = "Coffee";
        // Kind 0 puts the surface text back on the chip only when holdsText is set. Until then the
        // chip keeps Tea.
        new ChipFontCallback(0, chip).U(Typeface.DEFAULT, false);
        assertEquals("Tea", chip.getText().toString());
        chip.j.holdsText = true;
        new ChipFontCallback(0, chip).U(Typeface.DEFAULT, false);
        assertEquals("Coffee", chip.getText().toString());
    }

    @Test
    public void expandRunsOnceAndOnlyInTheCapturedState() {
        FloatingActionButton fab = new FloatingActionButton(ctx);
        fab.t.f = true;
        View anchor = new View(ctx);
        ExpandableBehavior behavior = new ExpandableBehavior() {
            public boolean w(View dependency, View child, boolean expanded, boolean animated) {
                return seen.add(List.of(dependency, child, expanded, animated));
            }
        };
        // The listeners' state argument is compared with this value.
        behavior.f = 2;
        ViewTreeObserver observer = anchor.getViewTreeObserver();
        // Only a listener built with 2 matches f. It calls w once, with the fab as dependency, the
        // anchor as child, expanded true and animated false. The next dispatch does not call it
        // again.
        observer.addOnPreDrawListener(new ExpandOnPreDrawListener(behavior, anchor, 2, fab));
        assertTrue(observer.dispatchOnPreDraw()); // cancels the draw
        observer.dispatchOnPreDraw();
        // A listener built with 1 never reaches w, and the final dispatch returns false.
        observer.addOnPreDrawListener(new ExpandOnPreDrawListener(behavior, anchor, 1, fab));
        observer.dispatchOnPreDraw();
        assertFalse(observer.dispatchOnPreDraw());
        assertEquals(List.of(List.of(fab, anchor, true, false)), seen);
    }

    @Test
    public void drawableResourceSizesClassesAndRecycling() {
        ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(100);
        shape.setIntrinsicHeight(50);
        DrawableResource plain = new DrawableResource(shape, 0);
        // For the plain kind the size is width x height x 4 bytes: 100 x 50 x 4 = 20000. A width
        // of -1 brings it down to 1.
        assertEquals(20000, plain.c());
        assertEquals(ShapeDrawable.class, plain.d());
        // The plain kind hands out a new drawable on each get. Kind 1 returns the same instance.
        assertNotSame(plain.get(), plain.get());
        shape.setIntrinsicWidth(-1);
        assertEquals(1, plain.c());
        // Both method references append whatever they receive to seen, so the release order can be
        // checked.
        K0.d state = new K0.d(new D.j_2((O0.b_2) seen::add, (O0.g_2) seen::add));
        state.d = ByteBuffer.allocate(1000);
        state.i = new byte[200];
        state.j = new int[50];
        state.m = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Y0.f_2 frame = new Y0.f_2(state, new com.bumptech.glide.l_2(), seen::add);
        frame.n = 7;
        frame.l = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        frame.i = new Y0.d();
        Y0.b_2 gif = new Y0.b_2(frame) { };
        DrawableResource animated = new DrawableResource(gif, 1);
        assertEquals(1407, animated.c());
        assertEquals(Y0.b_2.class, animated.d());
        assertSame(gif, animated.get());
        gif.start();
        List<Object> released = List.of(frame.l, state.i, state.j, state.m);
        // e() hands frame.l, state.i, state.j and state.m to the callbacks in that order, stops
        // the running drawable and clears frame.i.
        animated.e();
        assertEquals(released, seen);
        assertTrue(!gif.isRunning() && gif.i && frame.j && frame.i == null);
        // A second e() releases nothing more, so frame.l appears in seen only once.
        animated.e();
        assertEquals(1, Collections.frequency(seen, released.get(0)));
    }

    @Test
    public void decoderAcceptsOnlyAnimatedWebpAndAvif() throws IOException {
        // Each image type is tried with a parser that reports that type for both streams and
        // buffers.
        for (ImageHeaderParser.ImageType type : ImageHeaderParser.ImageType.values()) {
            D.j_2 registry = new D.j_2(new ArrayList<>(List.of(new ImageHeaderParser() {
                public ImageType getType(InputStream in) { return type; }
                public ImageType getType(ByteBuffer buffer) { return type; }
            })), null);
            boolean animated = type != ImageHeaderParser.ImageType.UNKNOWN; // SDK 35 takes AVIF too
            // Both the ByteBuffer path (kind 0) and the InputStream path (kind 1) accept every
            // type except UNKNOWN.
            assertEquals(animated, new ImageSourceDecoder(registry, 0).a(ByteBuffer.allocate(8), null));
            assertEquals(animated, new ImageSourceDecoder(registry, 1).a(new ByteArrayInputStream(new byte[8]), null));
        }
    }

    @Test
    public void homeReloadReplacesTheCachedListsAndUpgradeEmptiesThem() throws InterruptedException {
        // The home screen loads twice, so the second load runs over tables the first one filled.
        for (int i = 0; i < 2; i++) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE));
        }
        SQLiteDatabase db = ShopDatabase.getInstance(ctx).getWritableDatabase();
        for (String table : new String[]{"category", "product", "slider"}) {
            long rows = DatabaseUtils.queryNumEntries(db, table);
            assertTrue(table, rows > 0);
            // A table holding duplicate rows would have fewer distinct rows than rows. Equal
            // counts show that the second load replaced the lists instead of appending to them.
            assertEquals(table, rows, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM (SELECT DISTINCT * FROM " + table + ")", null));
        }
        // Upgrading from version 3 to 4 drops the cached products.
        ShopDatabase.getInstance(ctx).onUpgrade(db, 3, 4);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "product"));
    }
}
