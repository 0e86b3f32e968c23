/*
 * Wraps a non-null Drawable and answers size, class, pre-draw, release and copy requests for it,
 * with kind choosing between two behaviours. Kind 0 treats it as a generic Drawable sized at four
 * bytes per intrinsic pixel. Any other kind casts it to Y0.b_2 in c, d and e and reads frame state
 * through f.b, while in a only kind 1 takes that path. get hands out a fresh copy from the
 * constant state when one exists.
 */
package app.imagedecode;

import D.j_2;

import K0.d;

import N0.C_2;
import N0.y_2;

import O0.g_2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.l_2;

import g1.f_2;

public final class DrawableResource implements C_2, y_2 {

    /**
     * 0 means a generic Drawable; any other value assumes the drawable is a Y0.b_2.
     */
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        f_2.c("Argument must not be null", drawable);
        this.drawable = drawable;
    }

    private final void doNothing() {
    }

    @Override
    public void a() {
        switch (this.kind) {
            case 1:
                ((Y0.f_2) ((Y0.b_2) this.drawable).f.b).l.prepareToDraw();
                return;
            default:
                // Every kind except 1 lands here and checks the runtime type, so a drawable of
                // neither type is left untouched.
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof Y0.b_2) {
                    ((Y0.f_2) ((Y0.b_2) drawable).f.b).l.prepareToDraw();
                }
                return;
        }
    }

    @Override
    public final int c() {
        switch (this.kind) {
            case 0:
                Drawable drawable = this.drawable;
                // Four bytes per pixel, so a 100 x 50 drawable gives 20000. A drawable without an
                // intrinsic size reports -1 for a side, so 100 x -1 gives -400, and Math.max
                // returns 1 instead.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                Y0.f_2 frame = (Y0.f_2) ((Y0.b_2) this.drawable).f.b;
                d state = frame.a;
                int limit = state.d.limit() + state.i.length;
                int length = state.j.length * 4;
                // The sum of state.d's limit, state.i's length, four times state.j's length and
                // frame.n. It reads state.d, which e sets to null, so this must run before e.
                return length + limit + frame.n;
        }
    }

    @Override
    public final Class d() {
        switch (this.kind) {
            case 0:
                // This is the runtime class of the wrapped drawable, which may be any Drawable
                // subclass.
                return this.drawable.getClass();
            default:
                return Y0.b_2.class;
        }
    }

    @Override
    public final void e() {
        switch (this.kind) {
            case 0:
                return;
            default:
                // The drawable is stopped and its i flag set before any of its frame state is
                // released below.
                Y0.b_2 drawable = (Y0.b_2) this.drawable;
                drawable.stop();
                drawable.i = true;
                Y0.f_2 frame = (Y0.f_2) drawable.f.b;
                l_2 glide = frame.d;
                frame.c.clear();
                Bitmap bitmap = frame.l;
                if (bitmap != null) {
                    // l is handed to e.g and then set to null, so a repeat call skips it. The
                    // pending entries i, k and m below follow the same pattern.
                    frame.e.g(bitmap);
                    frame.l = null;
                }
                frame.f = false;
                Y0.d pendingI = frame.i;
                // Each non-null pending entry is passed to glide's l and then cleared; absent
                // entries are skipped.
                if (pendingI != null) {
                    glide.l(pendingI);
                    frame.i = null;
                }
                Y0.d pendingK = frame.k;
                if (pendingK != null) {
                    glide.l(pendingK);
                    frame.k = null;
                }
                Y0.d pendingM = frame.m;
                if (pendingM != null) {
                    glide.l(pendingM);
                    frame.m = null;
                }
                d state = frame.a;
                j_2 decoder = state.c;
                state.l = null;
                byte[] rawBuffer = state.i;
                // The buffers i, j and e go back through decoder.h_2 only when that pool is
                // non-null. Unlike m, d and s, they are not set to null here.
                if (rawBuffer != null) {
                    g_2 pool = (g_2) decoder.h_2;
                    if (pool != null) {
                        pool.g(rawBuffer);
                    }
                }
                int[] intBuffer = state.j;
                if (intBuffer != null) {
                    g_2 pool = (g_2) decoder.h_2;
                    if (pool != null) {
                        pool.g(intBuffer);
                    }
                }
                Bitmap bitmap2 = state.m;
                if (bitmap2 != null) {
                    ((O0.b_2) decoder.g).g(bitmap2);
                }
                state.m = null;
                state.d = null;
                state.s = null;
                byte[] data = state.e;
                if (data != null) {
                    g_2 pool = (g_2) decoder.h_2;
                    if (pool != null) {
                        pool.g(data);
                    }
                }
                // j is set last, after every release step above has run.
                frame.j = true;
                return;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
