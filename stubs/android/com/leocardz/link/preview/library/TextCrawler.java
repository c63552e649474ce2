/*
 * Small stand-in for the Android Link Preview library (com.leocardz.link.preview.library),
 * written for this app, with only the members the app calls.
 */
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a web page off the main thread and reads its preview data with plain regular
 * expressions: title (og:title, else title), description (og:description, else meta description),
 * canonical URL (og:url, else link rel=canonical, else the final URL) and first image (og:image,
 * else the first img src).
 */
public class TextCrawler {

    /** Two daemon threads, so many rows binding at once do not open many connections. */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "link-preview");
        t.setDaemon(true);
        return t;
    });
    private static final int MAX_BYTES = 512 * 1024;
    private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", FLAGS);
    private static final Pattern META = Pattern.compile("<meta\\b[^>]*>", FLAGS);
    private static final Pattern LINK = Pattern.compile("<link\\b[^>]*>", FLAGS);
    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", FLAGS);
    private static final Pattern ATTR = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern CHARSET = Pattern.compile("charset=[\"']?([\\w.:-]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-f]+|#\\d+|amp|lt|gt|quot|apos|nbsp);", Pattern.CASE_INSENSITIVE);

    /**
     * Calls onPre at once, on the calling thread (the adapter calls this on the main thread), then
     * fetches the page on a worker thread and calls onPos on the main thread.
     */
    public void makePreview(LinkPreviewCallback callback, String url) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onPre();
        POOL.execute(() -> {
            SourceContent content = new SourceContent();
            content.cannonicalUrl = url;
            boolean isNull;
            try {
                isNull = !read(url, content);
            } catch (Exception e) {
                isNull = true;
            }
            boolean finalIsNull = isNull;
            main.post(() -> callback.onPos(content, finalIsNull));
        });
    }

    /** Fills content from the page; returns false when it found no title, description or image. */
    static boolean read(String url, SourceContent content) throws Exception {
        URL at = new URL(url);
        HttpURLConnection con;
        // Redirects are followed by hand, since HttpURLConnection does not follow http <-> https.
        for (int hops = 0; ; hops++) {
            con = (HttpURLConnection) at.openConnection();
            con.setInstanceFollowRedirects(false);
            con.setConnectTimeout(10_000);
            con.setReadTimeout(10_000);
            con.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) LinkPreview");
            int code = con.getResponseCode();
            String location = con.getHeaderField("Location");
            if (code < 300 || code >= 400 || location == null) break;
            con.disconnect();
            if (hops == 5) throw new IOException("too many redirects");
            at = new URL(at, location);
        }
        String html;
        try (InputStream in = con.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; out.size() < MAX_BYTES && (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            html = out.toString(charset(con.getContentType()).name());
        } finally {
            con.disconnect();
        }
        return parse(html, at.toString(), content);
    }

    /** Fills content from the page text; baseUrl resolves relative links. */
    static boolean parse(String html, String baseUrl, SourceContent content) {
        Map<String, String> meta = new HashMap<>();
        for (Matcher m = META.matcher(html); m.find(); ) {
            Map<String, String> a = attrs(m.group());
            String key = a.containsKey("property") ? a.get("property") : a.get("name");
            if (key != null && a.get("content") != null) meta.putIfAbsent(key.toLowerCase(), a.get("content"));
        }
        Matcher t = TITLE.matcher(html);
        content.title = first(meta.get("og:title"), t.find() ? t.group(1) : null);
        content.description = first(meta.get("og:description"), meta.get("description"));

        String canonical = null;
        for (Matcher m = LINK.matcher(html); canonical == null && m.find(); ) {
            Map<String, String> a = attrs(m.group());
            if ("canonical".equalsIgnoreCase(a.get("rel"))) canonical = a.get("href");
        }
        content.cannonicalUrl = absolute(baseUrl, first(meta.get("og:url"), canonical, baseUrl));

        String image = meta.get("og:image");
        if (image == null) {
            Matcher m = IMG.matcher(html);
            if (m.find()) image = attrs(m.group()).get("src");
        }
        if (image != null && !image.trim().isEmpty()) content.images.add(absolute(baseUrl, unescape(image).trim()));

        return !content.title.isEmpty() || !content.description.isEmpty() || !content.images.isEmpty();
    }

    private static Map<String, String> attrs(String tag) {
        Map<String, String> a = new HashMap<>();
        for (Matcher m = ATTR.matcher(tag); m.find(); ) {
            String v = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
            a.putIfAbsent(m.group(1).toLowerCase(), v);
        }
        return a;
    }

    /** The first value that is not blank, unescaped and with its whitespace collapsed; else "". */
    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.trim().isEmpty()) return unescape(v).replaceAll("\\s+", " ").trim();
        }
        return "";
    }

    private static String absolute(String base, String url) {
        try {
            return new URL(new URL(base), url).toString();
        } catch (Exception e) {
            return url;
        }
    }

    private static Charset charset(String contentType) {
        Matcher m = CHARSET.matcher(contentType == null ? "" : contentType);
        try {
            return m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8;
        } catch (Exception e) {
            return StandardCharsets.UTF_8;
        }
    }

    private static String unescape(String s) {
        Matcher m = ENTITY.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String e = m.group(1).toLowerCase();
            String r = m.group();
            try {
                if (e.startsWith("#x")) r = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
                else if (e.startsWith("#")) r = new String(Character.toChars(Integer.parseInt(e.substring(1))));
                else r = e.equals("amp") ? "&" : e.equals("lt") ? "<" : e.equals("gt") ? ">"
                        : e.equals("quot") ? "\"" : e.equals("apos") ? "'" : " ";
            } catch (IllegalArgumentException bad) {
                // an out-of-range number stays as written
            }
            m.appendReplacement(out, Matcher.quoteReplacement(r));
        }
        m.appendTail(out);
        return out.toString();
    }
}
