/*
 * Keeps one lazily created, process-wide map from string keys to Typeface objects, so a font
 * loaded once can be fetched again by key.
 */
package org.syvarel.hybridx.text;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class IconFontManager {

    private Map<String, Typeface> cache;

    private static IconFontManager instance;

    private IconFontManager(){
        cache = new HashMap<>();
    }

    public static IconFontManager getInstance(){
        if(instance == null){
            instance = new IconFontManager();
        }
        return instance;
    }

    public Typeface get(String key){
        // Returns null both for unknown keys and for keys stored with a null Typeface.
        return cache.containsKey(key) ? cache.get(key) : null;
    }

    public void put(String key, Typeface typeface){
        // Putting an existing key replaces its Typeface.
        cache.put(key, typeface);
    }


}
