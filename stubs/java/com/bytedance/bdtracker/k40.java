// Stand-in for the closed obtador ad SDK: the media info of a video ad: extra impression (j) and click (k)
// tracking URLs and how a click opens it (l: 1 landing page, 2 app) (not the real SDK).
package com.bytedance.bdtracker;

import java.util.ArrayList;

public class k40 {
    public ArrayList<String> j = new ArrayList<>();
    public ArrayList<String> k = new ArrayList<>();
    public int l;
}
