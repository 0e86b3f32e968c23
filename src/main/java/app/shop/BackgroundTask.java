package app.shop;

import com.belrelia.sbbrand.ForgotPasswordActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ThreadPoolExecutor;

import font.FontRequestHolder;
import result.ResponseRunnable;
import ui.UiThreadTask;

/**
 * এই ক্লাসটি সাধারণ ব্যাকগ্রাউন্ড কাজের জন্য ব্যবহৃত (পাসওয়ার্ড রিসেট রিকোয়েস্ট বা ফন্ট লোড)
 * এটি Runnable ইন্টারফেস ইমপ্লিমেন্ট করে, 'kind' এর ভিত্তিতে বিভিন্ন লজিক চালায়
 */
public final class  BackgroundTask implements Runnable {
    // এই ফিল্ডগুলো এক্সিকিউশন চলাকালীন প্রয়োজনীয় ইনপুট ধরে রাখে
    public final Object data;
    public final Object target;
    public final Object executor;
    public final int kind;

    /**
     * কনস্ট্রাক্টর, kind অনুসারে ইনপুটগুলো শুরু করে
     * @param input kind 0 হলে ForgotPasswordActivity, অন্যথায় FontRequestHolder
     * @param callback kind 0 হলে ইমেইল, অন্যথায় ইমোজি লোড কলব্যাক
     * @param executor kind 0 হলে পাসওয়ার্ড, অন্যথায় ফন্ট লোড করার ব্যাকগ্রাউন্ড executor
     * @param kind কোন ধরনের ব্যাকগ্রাউন্ড কাজ করবে তা নির্ধারণ করে
     */
    public BackgroundTask(Object input, Object callback, Object executor, int kind) {
        this.kind = kind;   // ধরণ সংরক্ষণ করা
        this.target = input; // ইনপুট সংরক্ষণ করা
        this.data = callback;
        this.executor = executor;  // তৃতীয় ইনপুট সংরক্ষণ করা
    }

    /**
     * run() মেথডে 'kind' এর ভিত্তিতে কাজগুলো চালানো হয়
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // কেস ০: ইমেইল ও পাসওয়ার্ড সার্ভারে পাঠানো
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                String email = (String) this.data;
                String password = (String) this.executor;
                HttpURLConnection connection = null;
                try {
                    String query = "email=" + URLEncoder.encode(email, "UTF-8") + "&password="
                            + URLEncoder.encode(password, "UTF-8");
                    // ফর্মটি POST বডিতে যায়, তাই পাসওয়ার্ড URL-এ থাকে না
                    connection = (HttpURLConnection) new URL(activity.apiUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(query.getBytes("UTF-8"));
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        response.append(line);
                    }
                    reader.close();
                    // সার্ভারের উত্তর UI থ্রেডে পাঠানো
                    activity.runOnUiThread(new ResponseRunnable(activity, response, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new UiThreadTask(7, activity));
                } finally {
                    // ত্রুটিতেও সংযোগ (ও তার স্ট্রিম) বন্ধ হয়
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
            default: {
                // ইমোজি ফন্ট লোড করার কাজ
                //   FontRequestHolder ইন্সট্যান্স নেওয়া (ফন্ট রিকোয়েস্ট করতে ব্যবহৃত)
                FontRequestHolder input = (FontRequestHolder) this.target;
                // callback, যা ফন্ট লোড সফল/ব্যর্থ হলে জানাবে
                com.bumptech.glide.d callback = (com.bumptech.glide.d) this.data;
                // executor, যা ব্যাকগ্রাউন্ড এ থ্রেড চালাবে
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.executor;

                try {
                    // FontRequestHolder ব্যবহার করে ফন্ট রিকোয়েস্ট তৈরি করা
                    androidx.emoji2.text.g_2 request = com.bumptech.glide.c_2.m(input.request);
                    if (request == null) {
                        // যদি ডিভাইসে ইমোজি প্রোভাইডার অ্যাপ না থাকে, তাহলে ব্যর্থ হবে
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    // EmojiCompat এর প্রোভাইডারকে executor বরাদ্দ করা
                    androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) (androidx.emoji2.text.j_2) request.b;
                    synchronized (loader.i) {
                        loader.k = executor;   // এখানে executor টা বরাদ্দ হচ্ছে
                    }
                    // ফন্ট লোড শেষ হলে callback-এর মাধ্যমে জানানো হবে
                    ((androidx.emoji2.text.j_2) request.b).c(new androidx.emoji2.text.l_2(callback, executor));
                } catch (Throwable t) {
                    // যদি কোনো সমস্যা হয় ফন্ট লোড করার সময়
                    callback.f0(t); // callback-এর মাধ্যমে ব্যর্থতা জানানো হবে
                    executor.shutdown();    // executor বন্ধ করে দেওয়া হবে
                }
                break;
            }
        }

    }
}
