package app.theme.style;

import emoji.model.ChunkGroup;

/**
 * The emoji set the picker shows, one group per section.
 */
public interface Style {

    ChunkGroup[] getGroups();
}
