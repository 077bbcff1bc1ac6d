/*
 * View, like, dislike and comment counts, each defaulting to zero.
 */
package zalroria.zalrirex.data.session.response;

public class Statistics {
    public long viewCount;
    public long likeCount;
    public long dislikeCount;
    public long commentCount;
}
