package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's server: file uploads (multipart, part imgFile or audioFile) kept in a temp folder and
 * answered as {"url": "upload/<id>.<ext>"}, and GET of those paths and of the seed pictures (small solid PNGs
 * made from the colours in seed.json). The app puts Constant.IMAGE_URL_HEADER in front of these paths.
 */
public class FileHandlers {

    private final Store store;
    private final Path folder;

    FileHandlers(Store store) throws IOException {
        this.store = store;
        this.folder = Files.createTempDirectory("standin-files");
    }

    void register(Map<String, Handler> routes) {
        //图片上传
        routes.put("platform/file/imgFileUpload", request -> upload(request, "imgFile"));
        //录音上传
        routes.put("platform/file/audioFileUpload", request -> upload(request, "audioFile"));
    }

    private Object upload(Request request, String part) throws IOException {
        Request.Upload file = request.files.get(part);
        if (file == null) {
            return Json.obj("error", "no file part " + part);
        }
        String name = file.fileName.substring(file.fileName.lastIndexOf('/') + 1);
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        String path = "upload/" + store.nextId("f") + ext;
        Files.createDirectories(folder.resolve("upload"));
        Files.write(folder.resolve(path), file.bytes);
        return Json.obj("url", path);
    }

    /** the bytes of an uploaded file or a seed picture, or null */
    byte[] find(String path) throws IOException {
        if (path.startsWith("upload/") && !path.contains("..") && Files.isRegularFile(folder.resolve(path))) {
            return Files.readAllBytes(folder.resolve(path));
        }
        String colour = store.images.get(path);
        return colour == null ? null : solidPng(64, 64, Integer.parseInt(colour.substring(1), 16));
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        } else if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (p.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    /** the parts of a multipart/form-data body: files into request.files, plain fields into request.params */
    static void parseMultipart(byte[] body, String contentType, Request request) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;  // after "\r\n"
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;  // the closing "--boundary--"
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);  // without "\r\n"
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                Request.Upload upload = new Request.Upload();
                upload.fileName = fileName;
                upload.bytes = content;
                request.files.put(name, upload);
            } else {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** a PNG of one colour (8-bit RGB) */
    static byte[] solidPng(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream zip = new DeflaterOutputStream(pixels);
        for (int y = 0; y < height; y++) {
            zip.write(0);  // filter: none
            for (int x = 0; x < width; x++) {
                zip.write(rgb >> 16);
                zip.write(rgb >> 8);
                zip.write(rgb);
            }
        }
        zip.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});  // 8 bits, RGB, deflate, no filter, no interlace
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
