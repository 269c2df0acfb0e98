// Stand-in for the Accengage SDK's cancel-alarm format (not served): the tags of the alarms it cancels.
package com.ad4screen.sdk.service.alarm.model.formats;

import com.ad4screen.sdk.model.displayformats.Format;

import java.util.ArrayList;
import java.util.List;

public class CatalogMapper extends Format {
    public List<String> tags = new ArrayList<>();
}
