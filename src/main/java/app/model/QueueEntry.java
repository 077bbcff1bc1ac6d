package app.model;

/**
 * một lượt đăng ký bài hát
 */
public class QueueEntry {
    /**
     * thông tin bài hát
     */
    public Song song;
    /**
     * thông tin user
     */
    public User user;

    /**
     * recording
     */
    public Recording recording;
}
