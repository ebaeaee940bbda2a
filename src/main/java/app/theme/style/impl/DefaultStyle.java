package app.theme.style.impl;

import app.theme.style.Style;
import emoji.model.ChunkGroup;

/**
 * The built-in emoji set: one group per picker section, in the order of the section names
 * (string array 0x7f030001), each a range of Unicode emoji code points.
 */
public final class DefaultStyle implements Style {
    private static final int[][] RANGES = {
            {0x1F600, 0x1F64F},
            {0x1F400, 0x1F43F},
            {0x1F345, 0x1F37F},
            {0x1F680, 0x1F6C5},
    };

    private ChunkGroup[] groups;

    @Override
    public ChunkGroup[] getGroups() {
        if (groups == null) {
            groups = new ChunkGroup[RANGES.length];
            for (int i = 0; i < RANGES.length; i++) {
                groups[i] = new ChunkGroup(RANGES[i][0], RANGES[i][1]);
            }
        }
        return groups;
    }
}
