/*
 * Identifies a word by line and word index. Value equality lets positions work as map or set keys,
 * and it can step back to the preceding word.
 */
package zalroria.zalrirex.app.view.lyrics;

import java.util.Objects;

import zalroria.zalrirex.data.session.response.Lyrics;

public class Position {

    public Integer line, word;

    public Position(int line, int word) {
        this.line = line;
        this.word = word;
    }

    @Override
    public boolean equals(Object obj) {
        Position position = (Position) obj;
        return Objects.equals(line, position.line) && Objects.equals(word, position.word);
    }

    @Override
    public int hashCode() {
        return Objects.hash(line, word);
    }

    public Position getPreviousPosition(Lyrics lyrics) {
        try {
            if (word > 0) {
                return new Position(line, word - 1);
            }

            return new Position(line - 1, lyrics.lines.get(line - 1).words.size() - 1);

        } catch (Exception e) {
            return null;
        }
    }

}
