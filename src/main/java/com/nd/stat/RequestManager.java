/*
 * Sends the statistics request and turns its XML reply into an integer result. requestChannelId
 * builds the URL with ChannelUrlBuilder, starts an HTTP GET whose ResultHandler carries three
 * listeners, and stores the reply body in pendingTasks under the returned ID. Those listeners
 * share requestId, task, pendingTasks and callback, and finish by handing the callback either 1 or
 * the code from parseResultCode.
 */
package com.nd.stat;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

/**
 * Tracks one request at a time; a new requestChannelId replaces requestId, so replies to older ones
 * are ignored.
 */
public final class RequestManager 
{
	int requestId; 
	ResultHandler           task; 
	HashMap                 pendingTasks = new HashMap();
	private Context context;
	private int     mode;
	ResultCallback  callback;
	
	/**
	 * Returns 1 unless a resultState element holds a non-blank code; example: a reply whose
	 * resultState contains code " 0 " yields 0. With several resultState elements the last one
	 * whose code tag is present wins, and a reply that cannot be read or parsed keeps 1.
	 */
	static int parseResultCode(byte[] bytes)
	{
		int result  = 1;
		
	    StringBuffer sResultCode   = null;
		try {
			ByteArrayInputStream baos = new  ByteArrayInputStream(bytes);
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// 禁止 DOCTYPE，防止外部实体注入；解析器不支持时照常解析
			try {
				docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
			}
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
	        Document doc = docBuilder.parse(baos);
	        Element root = doc.getDocumentElement();
	        NodeList nList = root.getElementsByTagName("resultState");
			
	        if (nList == null || nList.getLength() <= 0) { return result;}

			for (int i = 0; i < nList.getLength(); i++) 
			{
				Element pEle = (Element) nList.item(i);
				try 
				{
					sResultCode = getTagText(pEle, "code");
				} 
				catch (Exception e) 
				{
				}
			}
		} 
		catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

	    if (sResultCode != null)
	    	{
	    		String code = sResultCode.toString();
	    		if (!code.trim().equals("".trim()))
	    		{
	    			result = Integer.parseInt(code.trim());
	    		}
	    	}

		return result;
	}

	private static StringBuffer getTagText(Element pEle, String pTagName) {
		NodeList nList = pEle.getElementsByTagName(pTagName).item(0).getChildNodes();
		StringBuffer sText = new StringBuffer();
		int nSize = nList.getLength();
		for (int i = 0; i < nSize; ++i) {
			Node node = nList.item(i);
			if (node instanceof Text) {
				sText.append(((Text)node).getNodeValue());
			}
		}
		return sText;
	}
	
	/**
	 * The mode is passed to buildStatUrl as pid, so 0 leaves pid out of the URL.
	 */
	public int requestChannelId(int mode, Context context, ResultCallback cb)
	{
		this.mode = mode;
		this.context = context;
		this.callback = cb;
		task = new ResultHandler();
		task.setCompleteListener(new ProcessCompleteListener(this));
		task.setBuildListener(new RequestConnectListener(this));
		task.setErrorListener(new RequestErrorListener(this));
		ChannelUrlBuilder instance = new ChannelUrlBuilder();
		
		String   url  = ChannelUrlBuilder.buildStatUrl(mode, context);
		
		BodyHolder body = new BodyHolder();
		
		// Without a channel ID no request is sent and the previous requestId, 0 on a first call,
		// is returned; the callback is not invoked.
		if(url == null)
		{
			return requestId;
		}
		requestId = HttpClient.getInstance().get(url, body, task, context);
		// The key is the boxed request ID, which is how ProcessCompleteListener looks the body up.
		pendingTasks.put(requestId, body);

		return requestId;
	}
}
