package app.iptv.model;

import java.util.List;
import java.util.Map;

/**
 * The get_series_info answer: the seasons, and the episodes keyed by season number.
 */
public class SeriesDetail {
    public List<Season> seasons;
    public Map<String, List<Episode>> episodes;

    public List<Season> getSeasons() {
        return seasons;
    }

    public Map<String, List<Episode>> getEpisodes() {
        return episodes;
    }
}
