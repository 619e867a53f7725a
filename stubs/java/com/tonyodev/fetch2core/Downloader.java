// Stand-in for the Fetch2 core Downloader interface (T: client, R: request), a library not served here.
package com.tonyodev.fetch2core;

public interface Downloader<T, R> {
}
