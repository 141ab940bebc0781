package com.krishna.fileloader.pojo;

/**
 * Stand-in for FileLoader's FileResponse: the loaded file.
 */
public class FileResponse<T> {

    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
