#!/usr/bin/env python3
"""Stand-in for the vendor's feedback server (Constants.BASE_URL), which can't be had.

It takes the multipart POST that app.http.FeedbackApi sends to <base URL>feedback: the text parts
action, reportType, appVersion, sysType, sysVersion, feedback, email, seriesNumber, accountName
and accountPwd, and one "photos" part per picture. Each request is kept in a folder of its own
under the folder printed at start (one file per field, named after it, and the photos under
photos/ with the names they were sent with), and the answer is the HttpResponse JSON that
FeedbackPresenter reads: "code" 200 once stored.

    python3 stubs/feedback_server.py [--port 8080] [--dir FOLDER]

and start the app with -Dfeedback.base.url=http://127.0.0.1:8080/ (see README.md).
"""
import argparse
import json
import os
import re
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def parts_of(body, boundary):
    """(name, file name or None, content) of each part of a multipart/form-data body."""
    parts = []
    for chunk in body.split(b"--" + boundary)[1:]:
        if chunk.startswith(b"--"):
            break
        head, _, content = chunk[2:].partition(b"\r\n\r\n")
        disposition = head.decode("utf-8", "replace")
        name = re.search(r'\bname="([^"]*)"', disposition).group(1)
        filename = re.search(r'\bfilename="([^"]*)"', disposition)
        # the CRLF before the next boundary belongs to the boundary
        parts.append((name, filename and filename.group(1), content[:-2]))
    return parts


class FeedbackHandler(BaseHTTPRequestHandler):
    store = None

    def answer(self, status, code, msg):
        body = json.dumps({"code": code, "msg": msg}).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        if self.path.rstrip("/").rsplit("/", 1)[-1] != "feedback":
            return self.answer(404, 404, "no such path: " + self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        boundary = re.search(r"boundary=\"?([^\";]+)", self.headers.get("Content-Type", ""))
        if not self.headers.get("Content-Type", "").startswith("multipart/form-data") or not boundary:
            return self.answer(400, 400, "expected multipart/form-data")
        folder = tempfile.mkdtemp(prefix="feedback-", dir=self.store)
        for name, filename, content in parts_of(body, boundary.group(1).encode()):
            if filename is None:
                path = os.path.join(folder, os.path.basename(name))
            else:
                os.makedirs(os.path.join(folder, "photos"), exist_ok=True)
                path = os.path.join(folder, "photos", os.path.basename(filename))
                while os.path.exists(path):
                    path = os.path.join(os.path.dirname(path), "_" + os.path.basename(path))
            with open(path, "wb") as out:
                out.write(content)
        print("feedback stored in " + folder, flush=True)
        self.answer(200, 200, "stored")


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080, help="0 takes a free port")
    parser.add_argument("--dir", help="where requests are kept (default: a new temporary folder)")
    args = parser.parse_args()
    FeedbackHandler.store = os.path.abspath(args.dir) if args.dir else tempfile.mkdtemp(prefix="feedback-server-")
    os.makedirs(FeedbackHandler.store, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), FeedbackHandler)
    print("feedback stand-in on http://127.0.0.1:%d/ keeps requests under %s"
          % (server.server_port, FeedbackHandler.store), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
