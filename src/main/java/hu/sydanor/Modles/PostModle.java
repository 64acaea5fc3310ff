/*
 * Serializable model of a feed post: a user part with image, name and time strings, a comment
 * text, a post text and a list of further posts, reached through plain getters and setters with no
 * checks. PostTextModle extends PostModle, so a text part also carries its own user, comment, text
 * and list fields.
 */
package hu.sydanor.Modles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostModle implements Serializable {


    UserModel userModel;
    CommentModle commentModle;
    PostTextModle postTextModle;
    /**
     * Starts empty, so getList returns a usable list until setList replaces it; setList keeps the
     * passed reference itself.
     */
    List<PostModle> list = new ArrayList<>();

    public PostModle() {

    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public CommentModle getCommentModle() {
        return commentModle;
    }

    public void setCommentModle(CommentModle commentModle) {
        this.commentModle = commentModle;
    }

    public PostTextModle getPostTextModle() {
        return postTextModle;
    }

    public void setPostTextModle(PostTextModle postTextModle) {
        this.postTextModle = postTextModle;
    }

    public List<PostModle> getList() {
        return list;
    }

    public void setList(List<PostModle> list) {
        this.list = list;
    }

    public static class UserModel implements Serializable {
        public String Image;
        public String userName;
        public String Time;
    }

    public static class CommentModle  implements Serializable {

        public String CommentText;
    }

    public static class PostTextModle  extends PostModle  implements Serializable {

        public String Text;


    }
}
