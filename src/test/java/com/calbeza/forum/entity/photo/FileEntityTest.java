package com.calbeza.forum.entity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FileEntityTest {

    @Test
    public void theListenerHearsProgressAndStateOfTheUpload() {
        FileEntity fileEntity = new FileEntity();
        fileEntity.setProgress(0.1);
        final List<Object> heard = new ArrayList<>();
        fileEntity.setUploadListener(new FileEntity.UploadListener() {
            @Override
            public void onProgressUpdate(double progress) {
                heard.add(progress);
            }

            @Override
            public void onUploadStateChange(FileEntity entity) {
                heard.add(entity);
            }
        });

        fileEntity.setProgress(0.5);
        fileEntity.setUploadState(2);

        assertEquals(2, heard.size());
        assertEquals(0.5, (Double) heard.get(0), 0);
        assertSame(fileEntity, heard.get(1));
        assertEquals(2, fileEntity.getUploadState());
        assertEquals(0.5, fileEntity.getProgress(), 0);
    }
}
