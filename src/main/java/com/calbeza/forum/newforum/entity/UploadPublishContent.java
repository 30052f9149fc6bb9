/*
 * Groups uploaded files with the entered text, a position and the anonymity flag; imagePath starts
 * as an empty list.
 */
package com.calbeza.forum.newforum.entity;

import java.util.ArrayList;
import java.util.List;

public class UploadPublishContent {
    public List<UploadFileInfo> imagePath = new ArrayList<>();
    public String inputContent;
    public int position;
    public int is_anonymous;
}
