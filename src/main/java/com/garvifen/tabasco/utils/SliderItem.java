package com.garvifen.tabasco.utils;

/**
 * One slider page: a description and a drawable resource id.
 */
public class SliderItem {

    private String description;
    private int intResource;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Stores a drawable resource id, not a URL.
    public void setImageUrl(int intResource) {
        this.intResource = intResource;
    }

    public int getintResource() {
        return intResource;
    }
}
