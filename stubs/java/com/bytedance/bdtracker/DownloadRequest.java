// Stand-in for the request type of the Fetch2 downloader (com.tonyodev.fetch2), a library not served here.
package com.bytedance.bdtracker;

public class DownloadRequest {
}
