package bee.cloud.service.controller;

import bee.cloud.service.core.BData;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Clients stored in FeignRoute must have this type; rmiapi posts to /rmiapi, rmiUpload posts
 * multipart with the BData as a JSON part "data" and the file to /upload.
 */
public interface FeignGateway {
	
	// sqlmap
	@PostMapping(value = "/rmiapi", produces = MediaType.APPLICATION_JSON_VALUE)
	public String rmiapi(BData data);
	
	// upload
	@PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public String rmiUpload(@RequestPart("data") BData data, @RequestPart("file") MultipartFile file);
}
