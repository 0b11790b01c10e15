package com.garvifen.tabasco.utils;

/**
 * One slider page: a description and a drawable resource id.
 */
public class SliderItem {

    private String description;
    private int imageResource;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }
}
