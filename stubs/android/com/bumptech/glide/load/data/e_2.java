// Stand-in for Glide's DataFetcher under its minified name (no members called).
package com.bumptech.glide.load.data;

public interface e_2 {
}
