package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;
import java.util.HashMap;

import zalroria.zalrirex.data.session.request.YoutubePatternRequest;

public class GetLastestVersionResponse {
    public BannedObject bannedObject = new BannedObject();
    public HashMap<String, String> properties = new HashMap<>();
    public ArrayList<Banner> banners = new ArrayList<>();
    public ArrayList<User> blockedUsers = new ArrayList<>();
    public ArrayList<String> copyrightedSong = new ArrayList<>();
    /**
     * Unlike the fields above, this field and topRecordingsRules start null and need a null check
     * before use.
     */
    public ArrayList<YoutubePatternRequest> youtubePatternRequests;
    public ContestRules topRecordingsRules;
}
