/*
 * Chooses an image URL template from lists grouped by key and fills in a media object's arguments.
 * A media object names its group through templateKey; findBestTemplate takes the first template
 * there with an allowed extension that is big enough, and replaceTemplateArgs fills each {name}
 * placeholder with the object's value. TemplateSize uses -1 for a dimension that is not checked.
 */
package com.garrinia.features.catalog.utils;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.garrinia.ws.model.MediaObject;
import com.garrinia.ws.model.MediaTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MediaTemplateResolver {
    public static String resolveUrl(
            Map<String, List<MediaTemplate>> templates,
            MediaObject object,
            TemplateSize size,
            String... extensions
    ) {
        List<MediaTemplate> templateList = getTemplatesFor(templates, object);
        MediaTemplate template = findBestTemplate(templateList, size, extensions);

        // Returns an empty string, not null, when no group or template matches.
        return template != null ? replaceTemplateArgs(template.url, object) : "";
    }

    /**
     * Example: "img/{id}_{w}.png" with args id=12, w=90 becomes "img/12_90.png"; placeholders
     * without an arg stay as they are, and a null args map returns the URL unchanged.
     */
    public static String replaceTemplateArgs(String url, MediaObject object) {
        if (object.templateArgs != null) {
            for (Map.Entry<String, String> entry : object.templateArgs.entrySet()) {
                url = url.replace("{" + entry.getKey() + "}", entry.getValue());
            }
        }

        return url;
    }

    /**
     * Example: [jpg 200 wide, png 60, png 120] asking for png at width 100 skips the jpg, keeps
     * png 60 as fallback, and returns png 120. With no size match, the last extension match is
     * returned; null templates give null.
     */
    public static MediaTemplate findBestTemplate(List<MediaTemplate> templates,
                                                 TemplateSize size,
                                                 String... extensions) {
        MediaTemplate result = null;

        if (templates != null) {
            List<String> extensionList = Arrays.asList(extensions);

            for (MediaTemplate template : templates) {
                if (!extensionList.contains(template.ext)) {
                    continue;
                }

                if (matchesSize(size, template)) {
                    return template;
                }

                // Fall back to the last template with a matching extension
                result = template;
            }
        }

        return result;
    }

    /**
     * Walks media objects in the SparseArray's key order and returns the group of the first one
     * whose templateKey has an entry, or null.
     */
    @Nullable
    public static List<MediaTemplate> findFirstTemplateList(
            Map<String, List<MediaTemplate>> templates,
            SparseArray<MediaObject> mediaObjects) {
        if (templates != null && mediaObjects != null) {
            List<MediaTemplate> list = null;

            for (int i = 0; i < mediaObjects.size(); i++) {
                MediaObject object = mediaObjects.get(mediaObjects.keyAt(i));

                list = templates.get(object.templateKey);

                if (list != null) {
                    break;
                }
            }

            return list;
        }

        return null;
    }

    public static List<MediaTemplate> getTemplatesFor(Map<String, List<MediaTemplate>> templates,
                                                      MediaObject object) {
        return templates != null && object != null
                ? templates.get(object.templateKey)
                : null;
    }

    /**
     * Either dimension passing is enough, a -1 dimension is never checked, and a null size never
     * matches, so findBestTemplate falls back.
     */
    public static boolean matchesSize(TemplateSize size, MediaTemplate mediaTemplate) {
        return size != null && (
                (TemplateSize.getWidth(size) > -1 &&
                        mediaTemplate.width >= TemplateSize.getWidth(size))
                        ||
                        (TemplateSize.getHeight(size) > -1 &&
                                mediaTemplate.height >= TemplateSize.getHeight(size)));
    }

    public static class TemplateSize {
        public TemplateSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int width;
        public int height;

        public static int getWidth(TemplateSize size) {
            return size.width;
        }

        public static int getHeight(TemplateSize size) {
            return size.height;
        }

        public static TemplateSize ofWidth(int width) {
            // Height -1 means only the width is checked.
            return new TemplateSize(width, -1);
        }
    }
}
