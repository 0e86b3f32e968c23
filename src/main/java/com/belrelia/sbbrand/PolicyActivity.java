/*
 * Shows one of several fixed informational texts, chosen by a string extra on the launching
 * intent. onCreate inflates the layout, finds a title view and a body view, then switches on the
 * extra. Each known key sets a plain title and a body built from an inline HTML string with
 * Html.fromHtml. An unknown key gets a short not-found message, and a missing extra leaves both
 * views as the layout defined them. No state is kept beyond the two view references set during
 * creation.
 */
package com.belrelia.sbbrand;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import base.BaseActivity;

/**
 * A screen opened by other code with an intent that carries a "policy_type" string, which selects
 * the text shown.
 */
public class PolicyActivity extends BaseActivity {

    /**
     * Both references are assigned in onCreate right after the layout is inflated, so they are
     * null before that and must not be used earlier.
     */
    public TextView titleView, bodyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because those lookups search
        // this content view and would otherwise find nothing.
        setContentView(R.layout.activity_policy);

        titleView = findViewById(R.id.title);
        bodyView = findViewById(R.id.body);

        // getStringExtra returns null when the caller put no "policy_type" extra, or put one of a
        // non-String type.
        String type = getIntent().getStringExtra("policy_type");

        // With no extra, neither view is written, so the screen shows whatever text the layout
        // itself assigns to the title and body views.
        if (type != null) {
            // String switch matching is exact and case-sensitive. "privacy" selects the first
            // branch, while "Privacy" or " privacy" falls through to the default message.
            switch (type) {
                case "privacy":
                    // The title is plain text, and the HTML body below repeats the same heading as
                    // its own h2 element, so both appear on screen.
                    titleView.setText("প্রাইভেসি পলিসি");
                    // FROM_HTML_MODE_LEGACY separates block elements such as headings, paragraphs
                    // and list items with blank lines. The Html.fromHtml overload that takes a
                    // flags argument needs API level 24 or newer.
                    bodyView.setText(Html.fromHtml(
                            "<h2>প্রাইভেসি পলিসি</h2>" +
                                    "<p><strong>Demo Shop</strong> এ আপনার ব্যক্তিগত তথ্যের সুরক্ষা আমাদের অগ্রাধিকার। আমরা আপনার ব্যক্তিগত তথ্য সংগ্রহ এবং ব্যবহারের মাধ্যমে সর্বোচ্চ নিরাপত্তা নিশ্চিত করি। নিচে আমাদের প্রাইভেসি পলিসির বিস্তারিত দেওয়া হলোঃ</p>" +

                                    "<h3>তথ্য সংগ্রহের ধরণ</h3>" +
                                    "<ul>" +
                                    "<li>ব্যক্তিগত তথ্য: যেমন নাম, ফোন নম্বর, ঠিকানা, ইমেইল ইত্যাদি।</li>" +
                                    "<li>পেমেন্ট তথ্য: ক্রেডিট/ডেবিট কার্ড, মোবাইল ব্যাংকিং এর তথ্য।</li>" +
                                    "<li>ব্যবহার তথ্য: আপনি কিভাবে আমাদের অ্যাপ ব্যবহার করেন, অর্ডার ইতিহাস ইত্যাদি।</li>" +
                                    "</ul>" +

                                    "<h3>তথ্য ব্যবহার</h3>" +
                                    "<ul>" +
                                    "<li>অর্ডার প্রক্রিয়াকরণ এবং ডেলিভারি নিশ্চিত করা।</li>" +
                                    "<li>আপনাকে অফার, নতুন পণ্য এবং আপডেট সম্পর্কে জানানো।</li>" +
                                    "<li>সেবা উন্নয়ন এবং কাস্টমার সাপোর্ট প্রদান।</li>" +
                                    "</ul>" +

                                    "<h3>তথ্য সুরক্ষা</h3>" +
                                    "<p>আমরা উন্নত প্রযুক্তি ব্যবহার করে আপনার তথ্য সুরক্ষিত রাখি। তথ্য তৃতীয় পক্ষের সঙ্গে শেয়ার করা হয় না, শুধুমাত্র আইনগত বাধ্যবাধকতার ক্ষেত্রে ব্যতীত।</p>" +

                                    "<h3>কুকিজ এবং ট্র্যাকিং</h3>" +
                                    "<p>আমাদের সাইট ও অ্যাপ কুকিজ ব্যবহার করে যাতে ব্যবহারকারীর অভিজ্ঞতা উন্নত করা যায়। আপনি কুকিজ সেটিংস আপনার ব্রাউজার থেকে পরিবর্তন করতে পারেন।</p>" +

                                    "<h3>আপনার অধিকার</h3>" +
                                    "<ul>" +
                                    "<li>আপনি আপনার তথ্য অ্যাক্সেস, সংশোধন বা মুছে ফেলার জন্য অনুরোধ করতে পারেন।</li>" +
                                    "<li>আপনি বিজ্ঞাপন এবং প্রচার থেকে সরে দাঁড়ানোর অধিকার রাখেন।</li>" +
                                    "</ul>" +

                                    "<p>যেকোনো প্রশ্ন বা উদ্বেগের জন্য আমাদের <strong>কাস্টমার কেয়ার</strong> সঙ্গে যোগাযোগ করুন।</p>", Html.FROM_HTML_MODE_LEGACY));
                    // Every branch ends with break, so exactly one title and body pair is applied
                    // per launch.
                    break;

                // The "return" key selects a text built from the same kind of markup: a heading,
                // paragraphs, an unordered list of conditions and an ordered list of steps.
                case "return":
                    titleView.setText("রিটার্ন পলিসি");
                    // The ol items here are rendered through the same legacy mode as the ul items
                    // elsewhere.
                    bodyView.setText(Html.fromHtml("<h2>রিটার্ন পলিসি</h2>" +

                                    "<p>Demo Shop-এ আমরা আপনাকে সর্বোত্তম সেবা দিতে প্রতিশ্রুতিবদ্ধ। তবে কখনও কখনও আপনি পণ্য রিটার্ন করতে চাইতে পারেন। নিচে রিটার্ন পলিসির বিস্তারিত দেওয়া হলোঃ</p>" +

                                    "<h3>রিটার্নের শর্তাবলী</h3>" +
                                    "<ul>" +
                                    "<li>পণ্য গ্রহণের ৭ দিনের মধ্যে রিটার্ন আবেদন করতে হবে।</li>" +
                                    "<li>পণ্য অবশ্যই অপরিবর্তিত, নতুন অবস্থায় এবং মূল প্যাকেজিংয়ে থাকতে হবে।</li>" +
                                    "<li>কোনো ধরনের ক্ষতিগ্রস্ত, ব্যবহৃত বা মডিফাইড পণ্য রিটার্ন গ্রহণযোগ্য নয়।</li>" +
                                    "<li>ইলেকট্রনিক্স, পারফিউম, খাদ্য সামগ্রী এবং ব্যক্তিগত ব্যবহারযোগ্য কিছু পণ্য রিটার্নযোগ্য নয়।</li>" +
                                    "</ul>" +

                                    "<h3>রিটার্ন প্রক্রিয়া</h3>" +
                                    "<ol>" +
                                    "<li>রিটার্ন করতে হলে আমাদের কাস্টমার কেয়ারে ফোন বা ইমেইল করুন।</li>" +
                                    "<li>আপনার রিটার্ন অনুরোধ যাচাই করা হবে এবং অনুমোদিত হলে রিটার্ন নির্দেশনা পাঠানো হবে।</li>" +
                                    "<li>পণ্য ফেরত পাঠানোর জন্য নির্ধারিত ঠিকানায় নিরাপদভাবে পাঠান।</li>" +
                                    "<li>পণ্য পরীক্ষা শেষে রিটার্ন গ্রহণযোগ্য হলে রিফান্ড প্রক্রিয়া শুরু হবে।</li>" +
                                    "</ol>" +

                                    "<h3>রিটার্ন চার্জ</h3>" +
                                    "<p>রিটার্ন কনসাইনমেন্ট খরচ নির্দিষ্ট শর্তে আপনি বহন করতে হতে পারে। বিশেষ অফারের ক্ষেত্রে রিটার্ন চার্জ পরিবর্তিত হতে পারে।</p>" +

                                    "<p>রিটার্ন সংক্রান্ত যেকোনো সাহায্যের জন্য আমাদের কাস্টমার কেয়ারে যোগাযোগ করুন।</p>", Html.FROM_HTML_MODE_LEGACY));
                    break;

                // The "refund" key follows the same pattern, with a conditions list, a numbered
                // process list and a closing paragraph.
                case "refund":
                    titleView.setText("রিফান্ড পলিসি");
                    bodyView.setText(Html.fromHtml("<h2>রিফান্ড পলিসি</h2>" +

                                    "<p>আমরা বিশ্বাস করি আমাদের গ্রাহকদের সন্তুষ্টি অগ্রাধিকার। রিফান্ড পলিসির মাধ্যমে আমরা নিশ্চিত করি আপনি শান্তি ও আস্থা নিয়ে কেনাকাটা করতে পারেন। নিচে রিফান্ড পলিসির বিস্তারিত দেওয়া হলোঃ</p>" +

                                    "<h3>রিফান্ড শর্তাবলী</h3>" +
                                    "<ul>" +
                                    "<li>রিফান্ড শুধুমাত্র রিটার্ন অনুমোদিত পণ্যের জন্য প্রযোজ্য।</li>" +
                                    "<li>রিফান্ড প্রক্রিয়া শুরু হওয়ার আগে পণ্যের অবস্থা যাচাই করা হবে।</li>" +
                                    "<li>রিফান্ড মূলত একই পেমেন্ট পদ্ধতিতে পাঠানো হবে যার মাধ্যমে পেমেন্ট করা হয়েছে।</li>" +
                                    "<li>কিছু ক্ষেত্রে প্রক্রিয়া সম্পন্ন হতে ৭-১০ কার্যদিবস সময় লাগতে পারে।</li>" +
                                    "<li>অফলাইন পেমেন্টের ক্ষেত্রে রিফান্ডের সময় বেশি লাগতে পারে।</li>" +
                                    "</ul>" +

                                    "<h3>রিফান্ড প্রক্রিয়া</h3>" +
                                    "<ol>" +
                                    "<li>রিটার্ন পণ্য গ্রহণের পর রিফান্ডের জন্য আবেদন করা হবে।</li>" +
                                    "<li>পণ্য ও পেমেন্ট যাচাই শেষে রিফান্ড প্রক্রিয়া শুরু হবে।</li>" +
                                    "<li>রিফান্ড সফল হলে আপনাকে ইমেইল বা এসএমএস মারফত অবহিত করা হবে।</li>" +
                                    "</ol>" +

                                "<p>রিফান্ড সংক্রান্ত যেকোনো প্রশ্নের জন্য আমাদের কাস্টমার কেয়ারকে অবহিত করুন।</p>", Html.FROM_HTML_MODE_LEGACY));
                    break;

                // For "about", the title text differs from the h2 heading inside the body, unlike
                // the other branches.
                case "about":
                    titleView.setText("Demo Shop অ্যাপ সম্পর্কে");
                    bodyView.setText(Html.fromHtml(
                            "<h2>আমাদের সম্পর্কে</h2>" +
                                    "<p>Demo Shop হলো বাংলাদেশের শীর্ষস্থানীয় অনলাইন শপিং অ্যাপ যেখানে আপনি সহজে বিভিন্ন প্রোডাক্ট একত্রে পেতে পারেন। আমাদের লক্ষ্য হল দেশের যেকোন প্রান্ত থেকে দ্রুত, নির্ভরযোগ্য ও সুবিধাজনক কেনাকাটার অভিজ্ঞতা প্রদান করা।</p>" +

                                    "<h3>আমাদের সুবিধাসমূহ</h3>" +
                                    "<ul>" +
                                    "<li>বাংলাদেশের যেকোনো জায়গায় দ্রুত ডেলিভারি (সাধারণত ৫ দিনের মধ্যে)।</li>" +
                                    "<li>ক্যাশ অন ডেলিভারি এবং অনলাইন পেমেন্ট সুবিধা।</li>" +
                                    "<li>১০০০ টাকা এর উপরে কেনাকাটায় ফ্রি ডেলিভারি।</li>" +
                                    "<li>সহজ রিটার্ন ও রিফান্ড পলিসি।</li>" +
                                    "</ul>" +

                                    "<h3>যোগাযোগ</h3>" +
                                    "<p>যেকোনো সমস্যা বা প্রশ্নের জন্য আমাদের কাস্টমার সাপোর্ট টিম সবসময় আপনার পাশে রয়েছে।</p>", Html.FROM_HTML_MODE_LEGACY));
                    break;

                // The "developer" body includes an anchor element, which fromHtml turns into a
                // link span inside the text. Whether a tap opens it depends on the view's movement
                // method, which this code does not set.
                case "developer":
                    titleView.setText("অ্যাপ ডেভেলপার");
                    bodyView.setText(Html.fromHtml(
                            "<h2>অ্যাপ ডেভেলপার পরিচিতি</h2>" +
                                    "<p>এই অ্যাপটি তৈরি করেছেন আরিফ হোসেন, একজন পেশাদার অ্যান্ড্রয়েড ডেভেলপার। তিনি দক্ষতার সাথে আধুনিক প্রযুক্তি ব্যবহার করে বাংলাদেশের জন্য বিভিন্ন ইউজার ফ্রেন্ডলি অ্যাপ তৈরি করে থাকেন।</p>" +
                                    "<h3>যোগাযোগ</h3>" +
                                    "<ul>" +
                                    "<li>ইমেইল: developer@mail.example</li>" +
                                    "<li>ফোন: +8800000000000</li>" +
                                    "<li>ওয়েবসাইট: <a href=\"https://developer.example\">https://developer.example</a></li>" +
                                    "</ul>" +
                                    "<p>আপনি যদি অ্যাপ ডেভেলপমেন্ট বা সহযোগিতায় আগ্রহী হন, অনুগ্রহ করে যোগাযোগ করুন।</p>", Html.FROM_HTML_MODE_LEGACY));
                    break;

                // Any non-null key not matched above, including an empty string, lands here.
                default:
                    titleView.setText("তথ্য পাওয়া যায়নি");
                    // This fallback is set as plain text, not parsed HTML, so any markup
                    // characters in it would appear literally.
                    bodyView.setText("আপনি যেই পলিসি দেখতে চেয়েছেন তা বর্তমানে উপলব্ধ নেই।");
                    break;
            }
        }
    }
}
