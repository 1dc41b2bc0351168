package com.quatalia.farmxtension.data.model;

/**
 * A photo of a coaching visit (table coaching_photo).
 */
public class CoachingPhoto {

    private final Integer id;

    public CoachingPhoto(Integer id) {
        this.id = id;
    }

    public Integer id() {
        return id;
    }
}
